package app.asset.home;

/**
 * Called with a transaction hash. It shows the commit-success popup first, then starts tracking
 * that hash.
 */
public final  class  TxHashHandlerA extends d.b0.c.m_2 implements d.b0.b.l {
    
    public final AssetL2NFTFragment  fragment;
    
    public TxHashHandlerA(AssetL2NFTFragment fragment) {
        super(1);
        
        this.fragment = fragment;
    }
    
    @Override
    public Object f (final Object o) {
        // A non-String argument fails this cast with ClassCastException.
        String txHash = (String) o;
        
        d.b0.c.l.e(txHash, "txHash");
        
        AssetL2NFTFragment.showCommitSuccessPopup(this.fragment);
        this.fragment.getViewModel().trackTransaction(txHash);
        
        return d.v_2.a;
    }
}
