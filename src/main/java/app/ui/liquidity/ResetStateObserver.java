package app.ui.liquidity;

import java.math.BigDecimal;

import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

import app.common.Quadruple;

public final class ResetStateObserver implements q.s.g0 {
    public final RemoveLiquidityViewModel viewModel;

    public ResetStateObserver(RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.viewModel = removeLiquidityViewModel;
    }

    @Override
    public final void a(Object obj) {
        RemoveLiquidityViewModel viewModel = this.viewModel;
        q.s.f0 amounts = viewModel.removeAmounts;
        // Reset all amounts to zero before reloading
        amounts.l(new Quadruple<>(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO));
        // The reload runs on the view model scope, which ties it to the view model's lifetime.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new ReloadRemoveTask(viewModel, null), 2, null);
    }
}
