/*
 * For each string value it observes, builds a FirstNftRefreshCoroutine and a
 * SecondNftRefreshCoroutine for the AssetL2NFTViewModel, and hands each one to u1 with the result
 * of C on that view model.
 */
package app.asset.home;

import org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel;

public final  class  NftRefreshObserver implements q.s.g0 {
    
    public final AssetL2NFTViewModel  viewModel;
    
    public NftRefreshObserver(AssetL2NFTViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final  void  a (final Object x) {
        AssetL2NFTViewModel viewModel = this.viewModel;
        String              it        = (String) x;
        
        d.b0.c.l.e(viewModel, "this$0");
        
        // Two separate refresh jobs on the view model's scope
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new FirstNftRefreshCoroutine(viewModel, null), 3, null);
        // New task objects are built on every notification, so two values in a row build two
        // separate pairs.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new SecondNftRefreshCoroutine(viewModel, null), 3, null);
    }
}
