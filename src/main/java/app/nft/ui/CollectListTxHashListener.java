/*
 * Callback taking a transaction hash. It first shows the collect list fragment's commit-success
 * popup and then forwards the hash to that fragment's view model, returning Unit to the caller.
 */
package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectListTxHashListener extends Lambda implements Function1 {
    public final NftCollectListFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // The popup is shown before the hash is emitted; a null or non-String argument throws
        // before either step.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "txHash");
        NftCollectListFragment.showCommitSuccessPopup(this.fragment);
        this.fragment.getViewModel().emitTxHash(str);
        return Unit.INSTANCE;
    }

    public CollectListTxHashListener(NftCollectListFragment nftCollectListFragment) {
        super(1);
        this.fragment = nftCollectListFragment;
    }
}
