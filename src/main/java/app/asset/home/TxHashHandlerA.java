/*
 * Takes a transaction hash string, shows the AssetL2NFTFragment's commit-success popup, then asks
 * the fragment's view model to track that hash.
 */
package app.asset.home;

public final  class  TxHashHandlerA extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    
    public final AssetL2NFTFragment  fragment;
    
    public TxHashHandlerA(AssetL2NFTFragment fragment) {
        super(1);
        
        this.fragment = fragment;
    }
    
    @Override
    public kotlin.Unit invoke(String o) {
        String txHash = (String) o;
        
        d.b0.c.l.e(txHash, "txHash");
        
        // The popup is shown before tracking starts, so it appears even if trackTransaction
        // throws.
        this.fragment.showCommitSuccessPopup();
        this.fragment.getViewModel().trackTransaction(txHash);
        
        return kotlin.Unit.INSTANCE;
    }
}
