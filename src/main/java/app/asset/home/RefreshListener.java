/*
 * Pull-to-refresh handler for the ERC20 page. It gets the fragment's view model, passes
 * Result.Loading.INSTANCE to assetStateSource.l, and then hands a new AssetL2ERC20RefreshJob for
 * that view model to d.a.a.a.w0.m.n1.c.u1.
 */
package app.asset.home;

import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel;

import wallet.core.app.utils.result.Result;

public final class RefreshListener implements r.h.a.b.c.e.f {
    public final AssetL2ERC20Fragment fragment;

    public RefreshListener(AssetL2ERC20Fragment assetL2ERC20Fragment) {
        this.fragment = assetL2ERC20Fragment;
    }

    @Override
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        AssetL2ERC20Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(refreshLayout, "it");
        AssetL2ERC20ViewModel viewModel = fragment.getViewModel();
        // Loading is passed on before the job is handed over, so it comes first.
        viewModel.assetStateSource.l(Result.Loading.INSTANCE);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new AssetL2ERC20RefreshJob(viewModel, null), 2, null);
    }
}
