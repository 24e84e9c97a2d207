package app.deposit.flow;

import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

/**
 * Starts the fee load in the view model scope only when no fee has been set yet, so repeated
 * emissions don't reload over a chosen fee.
 */
public final class DepositInitObserver implements q.s.g0 {
    public final DepositViewModel viewModel;

    @Override
    public final void a(Object o) {
        DepositViewModel viewModel = this.viewModel;
        if (viewModel.gasFeeSource.d() == null) {
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new FeeLoadTask(viewModel, null), 3, null);
        }
    }

    public DepositInitObserver(DepositViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
