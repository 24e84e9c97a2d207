/*
 * On click, takes the AssetL1Fragment's AssetL1ViewModel and hands u1 a block that builds a new
 * AssetL1HideAssetsTask for that view model and runs it with the continuation it receives.
 */
package app.asset.home;

import android.view.View;

import java.util.Objects;

import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel;

public final  class  RefreshClickListener implements View.OnClickListener {
    
    public final AssetL1Fragment  fragment;
    
    public RefreshClickListener(AssetL1Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onClick (final View view) {
        AssetL1Fragment fragment = this.fragment;
        
        d.b0.c.l.e(fragment, "this$0");
        
        AssetL1ViewModel assetViewModel = fragment.getAssetViewModel();
        
        // requireNonNull throws NullPointerException here if the fragment returns no view model,
        // before anything is handed to u1.
        Objects.requireNonNull(assetViewModel);
        
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(assetViewModel), null, 0, (scope, continuation) -> new AssetL1HideAssetsTask(assetViewModel).run(continuation), 3, null);
    }
}
