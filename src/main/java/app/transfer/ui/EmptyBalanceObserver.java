package app.transfer.ui;

import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

/**
 * On each trigger, starts loading the fee unless one is already stored.
 */
public final class EmptyBalanceObserver implements q.s.g0 {
    public final TransferL1ViewModel viewModel;

    public EmptyBalanceObserver(TransferL1ViewModel transferL1ViewModel) {
        this.viewModel = transferL1ViewModel;
    }

    @Override
    public final void a(Object obj) {
        TransferL1ViewModel viewModel = this.viewModel;
        d.v_2 it = (d.v_2) obj;
        d.b0.c.l.e(viewModel, "this$0");
        if (viewModel.gasFeeMutable.d() == null) {
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new NftDepositInfo(viewModel, null), 3, null);
        }
    }
}
