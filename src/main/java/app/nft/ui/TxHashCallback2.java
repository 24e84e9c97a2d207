/*
 * Callback taking a transaction hash: it shows the owner fragment's commit-success popup, then
 * hands the hash to the owner's view model through emitTxHash.
 */
package app.nft.ui;

public final class TxHashCallback2 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {

    public final NftCollectionFragment2 owner;

    public TxHashCallback2(NftCollectionFragment2 fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public kotlin.Unit invoke(String str) {
        d.b0.c.l.e(str, "txHash");
        this.owner.showCommitSuccessPopup();
        this.owner.getViewModel().emitTxHash(str);
        return kotlin.Unit.INSTANCE;
    }
}
