/*
 * Click listener for an AssetL1Fragment; L1AccountObserver installs it on the transfer area when
 * no account is available.
 */
package app.asset.home;

import android.view.View;

public final  class  TransferClickListener implements View.OnClickListener {
    
    public final AssetL1Fragment  fragment;
    
    public TransferClickListener(AssetL1Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onClick (final View view) {
        AssetL1Fragment fragment = this.fragment;
        
        d.b0.c.l.e(fragment, "this$0");
        
        // The only action is fragment.getOnGuideShown().invoke(); the clicked view is ignored.
        fragment.getOnGuideShown().invoke();
    }
}
