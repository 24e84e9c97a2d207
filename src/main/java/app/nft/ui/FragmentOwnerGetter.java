/*
 * Zero-argument lambda that returns the fragment it wraps; it is the owner source given to
 * ViewModelStoreGetter.
 */
package app.nft.ui;

public final class FragmentOwnerGetter extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final androidx.fragment.app.Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentOwnerGetter(androidx.fragment.app.Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }
}
