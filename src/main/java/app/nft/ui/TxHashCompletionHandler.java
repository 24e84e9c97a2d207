package app.nft.ui;

public final class TxHashCompletionHandler extends d.b0.c.m_2 implements d.b0.b.l {
    public final NftDetailFragment fragment;

    @Override
    public Object f(Object obj) {
        String str = (String) obj;
        d.b0.c.l.e(str, "txHash");
        // The success popup is shown first, then txHash goes to the view model's onTxCommitted.
        NftDetailFragment.showCommitSuccessPopup(this.fragment);
        this.fragment.getViewModel().onTxCommitted(str);
        return d.v_2.a;
    }

    public TxHashCompletionHandler(NftDetailFragment nftDetailFragment) {
        super(1);
        this.fragment = nftDetailFragment;
    }
}
