/*
 * Pull-to-refresh handler for the L1 asset screen. It marks the view model's asset state as
 * Loading, then supplies a lambda that runs AssetL1RefreshTask for that model.
 */
package app.asset.home;

import app.channel.utils.result.Result2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel;

public final class AssetRefreshListener implements OnRefreshListener {
    public final AssetL1Fragment fragment;

    public AssetRefreshListener(AssetL1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        AssetL1ViewModel model = fragment.getAssetViewModel();
        // Loading is set before the task is handed off, so observers switch to the loading view
        // before any refreshed result can be posted.
        model.assetStateSource.setValue(Result2.Loading.INSTANCE);
        // reload the balances in the view model's scope
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), m.a.q0.b, null, (scope, continuation) -> new AssetL1RefreshTask(model).run(continuation), 2, null);
    }
}
