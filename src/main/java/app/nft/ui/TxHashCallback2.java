package app.nft.ui;

/**
 * Receives the transaction hash after submission. It shows the success popup first, then passes
 * the non-null hash to the view model.
 */
public final class TxHashCallback2 extends d.b0.c.m_2 implements d.b0.b.l {

    public final NftCollectionFragment2 owner;

    public TxHashCallback2(NftCollectionFragment2 fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public Object f(Object obj) {
        String str = (String) obj;
        d.b0.c.l.e(str, "txHash");
        NftCollectionFragment2.showCommitSuccessPopup(this.owner);
        this.owner.getViewModel().g(str);
        return d.v_2.a;
    }
}
