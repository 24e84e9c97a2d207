/*
 * Ignores the clicked view and runs the AssetL2ERC20Fragment's onRefresh callback; AccountObserver
 * installs it on the transfer area when no account exists.
 */
package app.asset.home;

import android.view.View;

public final  class  NavigateClickListenerB implements View.OnClickListener {
    
    public final AssetL2ERC20Fragment  fragment;
    
    public NavigateClickListenerB(AssetL2ERC20Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onClick (final View x) {
        AssetL2ERC20Fragment fragment = this.fragment;
        
        d.b0.c.l.e(fragment, "this$0");
        
        fragment.getOnRefresh().invoke();
    }
}
