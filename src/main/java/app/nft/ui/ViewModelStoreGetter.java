package app.nft.ui;

public final class ViewModelStoreGetter extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {

    public final kotlin.jvm.functions.Function0<?> ownerGetter;

    @Override
    public androidx.lifecycle.ViewModelStore invoke() {
        // The owner is asked for on every call, and it must be a ViewModelStoreOwner or the cast fails.
        androidx.lifecycle.ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) ownerGetter.invoke()).getViewModelStore();
        d.b0.c.l.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreGetter(kotlin.jvm.functions.Function0<?> ownerGetter)
    {
        super(0);
        this.ownerGetter = ownerGetter;
    }
}
