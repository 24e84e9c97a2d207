package app.transfer.ui;

import app.deposit.flow.L1BalanceComponent;
import app.util.InputChecks;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

/**
 * Recomputes the amount for a newly selected token on a background dispatcher.
 */
public final class TokenSelectObserver implements q.s.g0 {
    public final q.s.d0 mediator;
    public final TransferL1ViewModel viewModel;

    public TokenSelectObserver(TransferL1ViewModel transferL1ViewModel, q.s.d0 mediator) {
        this.viewModel = transferL1ViewModel;
        this.mediator = mediator;
    }

    @Override
    public final void a(Object obj) {
        TransferL1ViewModel viewModel = this.viewModel;
        q.s.d0 mediator = this.mediator;
        L1BalanceComponent component = (L1BalanceComponent) obj;
        d.b0.c.l.e(viewModel, "this$0");
        d.b0.c.l.e(mediator, "$this_apply");
        Token mData = component.balance.token;
        String amount = viewModel.amountInput.d();
        // Skipped when the amount input is empty or fails validation.
        if (amount != null && InputChecks.isValid(amount)) {
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new TokenAmountJob(viewModel, mData, amount, mediator, null), 2, null);
        }
    }
}
