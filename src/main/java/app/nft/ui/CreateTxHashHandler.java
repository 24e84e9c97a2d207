package app.nft.ui;

public final class CreateTxHashHandler extends d.b0.c.m_2 implements d.b0.b.l {
    public final NftRecommendFragment viewModel;

    @Override
    public Object f(Object obj) {
        String str = (String) obj;
        d.b0.c.l.e(str, "txHash");
        // Shows the success popup, then hands txHash to onTxCommitted on the fragment's view
        // model.
        NftRecommendFragment.showCommitSuccessPopup(this.viewModel);
        this.viewModel.getViewModel().onTxCommitted(str);
        return d.v_2.a;
    }

    public CreateTxHashHandler(NftRecommendFragment nftRecommendFragment) {
        super(1);
        this.viewModel = nftRecommendFragment;
    }
}
