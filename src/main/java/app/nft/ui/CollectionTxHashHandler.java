package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a transaction hash. It shows the success popup and then emits the hash through the
 * collection view model.
 */
public final class CollectionTxHashHandler extends Lambda implements Function1 {
    public final NftCollectionFragment2 fragment;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null hash throws here, before anything is shown.
        Intrinsics.checkNotNullParameter(str, "txHash");
        NftCollectionFragment2.showCommitSuccessPopup(this.fragment);
        this.fragment.getViewModel().emitTxHash(str);
        return Unit.INSTANCE;
    }

    public CollectionTxHashHandler(NftCollectionFragment2 nftCollectionFragment2) {
        super(1);
        this.fragment = nftCollectionFragment2;
    }
}
