/*
 * Takes a transaction hash as an Object and casts it to String. It then shows the fragment's
 * commit-success popup and forwards the hash to the view model's emitTxHash.
 */
package app.nft.ui;

public final class MintTxHashHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final NftRecommendFragment viewModel;

    @Override
    public kotlin.Unit invoke(Object obj) {
        // A non-String argument throws ClassCastException here, before the popup shows.
        String str = (String) obj;
        d.b0.c.l.e(str, "txHash");
        this.viewModel.showCommitSuccessPopup();
        this.viewModel.getViewModel().emitTxHash(str);
        return kotlin.Unit.INSTANCE;
    }

    public MintTxHashHandler(NftRecommendFragment nftRecommendFragment) {
        super(1);
        this.viewModel = nftRecommendFragment;
    }
}
