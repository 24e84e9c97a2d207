package app.asset.home;

import app.channel.utils.Resource;

import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel;

/**
 * Refresh callback for the L1 asset list. The event argument is ignored.
 */
public final class AssetRefreshListener implements r.h.a.b.c.e.f {
    public final AssetL1Fragment fragment;

    public AssetRefreshListener(AssetL1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(r.h.a.b.c.b.f it) {
        AssetL1ViewModel model = fragment.getViewModel();
        // Loading goes to balanceState before the reload task is launched. Keep this order so
        // observers show the loading state first.
        model.balanceState.l(Resource.Loading.INSTANCE);
        // reload the balances in the view model's scope
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), m.a.q0.b, null, new RefreshAssetsTask(model, null), 2, null);
    }
}
