/*
 * Called with a transaction hash once a transaction is sent from the records screen. It runs the
 * fragment's onTxSent first, then hands the hash to the view model's onTxHash.
 */
package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TxHashCallback extends Lambda implements Function1 {
    public final /* synthetic */ NftRecordsFragment fragment;

    public /* synthetic */ TxHashCallback(NftRecordsFragment nftRecordsFragment) {
        super(1);
        this.fragment = nftRecordsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String txHash = (String) obj;
        NftRecordsFragment.onTxSent(this.fragment);
        this.fragment.getViewModel().onTxHash(txHash);
        return Unit.INSTANCE;
    }
}
