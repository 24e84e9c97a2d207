package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the sent transaction's hash; onTxSent always runs before onNewTxHash gets it.
 */
public final class TxHashEditCallback extends Lambda implements Function1 {
    public final /* synthetic */ NftRecommendFragment fragment;

    public /* synthetic */ TxHashEditCallback(NftRecommendFragment nftRecommendFragment) {
        super(1);
        this.fragment = nftRecommendFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, before onTxSent runs.
        String txHash = (String) obj;
        NftRecommendFragment.onTxSent(this.fragment);
        this.fragment.getViewModel().onNewTxHash(txHash);
        return Unit.INSTANCE;
    }
}
