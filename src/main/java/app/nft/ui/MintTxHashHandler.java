package app.nft.ui;

public final class MintTxHashHandler extends d.b0.c.m_2 implements d.b0.b.l {
    public final NftRecommendFragment viewModel;

    @Override
    public Object f(Object obj) {
        // A non-String argument throws ClassCastException here.
        String str = (String) obj;
        d.b0.c.l.e(str, "txHash");
        // The success popup is shown before txHash is passed to onTxCommitted.
        NftRecommendFragment.showCommitSuccessPopup(this.viewModel);
        this.viewModel.getViewModel().onTxCommitted(str);
        return d.v_2.a;
    }

    public MintTxHashHandler(NftRecommendFragment nftRecommendFragment) {
        super(1);
        this.viewModel = nftRecommendFragment;
    }
}
