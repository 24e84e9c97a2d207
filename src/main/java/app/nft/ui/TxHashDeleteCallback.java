package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the sent transaction's hash; onTxSent always runs before the hash reaches the view
 * model.
 */
public final class TxHashDeleteCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final /* synthetic */ NftDetailFragment fragment;

    public /* synthetic */ TxHashDeleteCallback(NftDetailFragment nftDetailFragment) {
        super(1);
        this.fragment = nftDetailFragment;
    }

    @Override
    public final Unit invoke(String txHash) {
        NftDetailFragment.Companion.showCommitSuccessPopup(this.fragment);
        this.fragment.getViewModel().viewTransaction(txHash);
        return Unit.INSTANCE;
    }
}
