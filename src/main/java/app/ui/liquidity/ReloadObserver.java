/*
 * Ignores the emitted value: every emission calls reset on the add-liquidity view model first and
 * then hands a new ReloadPoolTask for that model on with the scope derived from the model.
 */
package app.ui.liquidity;

import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

public final class ReloadObserver implements q.s.g0 {
    public final AddLiquidityViewModel1 viewModel;

    public ReloadObserver(AddLiquidityViewModel1 addLiquidityViewModel1) {
        this.viewModel = addLiquidityViewModel1;
    }

    @Override
    public final void a(Object obj) {
        AddLiquidityViewModel1 viewModel = this.viewModel;
        viewModel.reset();
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new ReloadPoolTask(viewModel, null), 2, null);
    }
}
