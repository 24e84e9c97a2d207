/*
 * One-argument function run with a transaction hash. It shows the fragment's commit-success popup,
 * then passes the hash to the fragment's view model through emitTxHash.
 */
package app.nft.ui;

public final class CreateTxHashHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    /**
     * Holds the fragment, despite the field name.
     */
    public final NftRecommendFragment viewModel;

    @Override
    public kotlin.Unit invoke(String str) {
        d.b0.c.l.e(str, "txHash");
        this.viewModel.showCommitSuccessPopup();
        this.viewModel.getViewModel().emitTxHash(str);
        return kotlin.Unit.INSTANCE;
    }

    public CreateTxHashHandler(NftRecommendFragment nftRecommendFragment) {
        // 1 is the function's arity.
        super(1);
        this.viewModel = nftRecommendFragment;
    }
}
