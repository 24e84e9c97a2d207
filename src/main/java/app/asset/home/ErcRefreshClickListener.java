/*
 * Click listener that starts an AssetL2Erc20HideJob for the fragment's view model by passing the
 * job, with C of that view model, to u1.
 */
package app.asset.home;

import android.view.View;

import java.util.Objects;

import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel;

public final class ErcRefreshClickListener implements View.OnClickListener {
    public final AssetL2ERC20Fragment owner;

    public ErcRefreshClickListener(AssetL2ERC20Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AssetL2ERC20Fragment owner = this.owner;
        AssetL2ERC20ViewModel viewModel = owner.getViewModel();
        // requireNonNull throws before anything is started if the fragment has no view model yet.
        Objects.requireNonNull(viewModel);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new AssetL2Erc20HideJob(viewModel, null), 3, null);
    }
}
