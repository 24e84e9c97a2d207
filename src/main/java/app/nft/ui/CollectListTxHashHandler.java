/*
 * One-argument callback for the collect list. Given a transaction hash string, it shows the
 * fragment's commit-success popup, then passes the hash to the view model and returns Unit.
 */
package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectListTxHashHandler extends Lambda implements Function1 {
    public final NftCollectListFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast, and a null hash fails the check below, so neither
        // the popup nor the emit runs.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "txHash");
        NftCollectListFragment.showCommitSuccessPopup(this.fragment);
        this.fragment.getViewModel().emitTxHash(str);
        return Unit.INSTANCE;
    }

    public CollectListTxHashHandler(NftCollectListFragment nftCollectListFragment) {
        super(1);
        this.fragment = nftCollectListFragment;
    }
}
