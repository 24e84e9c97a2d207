/*
 * Each Unit signal starts a gas price coroutine in the view model's scope, but only while the view
 * model holds no gas fee.
 */
package app.transfer.ui;

import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class EmptyBalanceObserver implements androidx.lifecycle.Observer {
    public final TransferL1ViewModel viewModel;

    public EmptyBalanceObserver(TransferL1ViewModel transferL1ViewModel) {
        this.viewModel = transferL1ViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        TransferL1ViewModel viewModel = this.viewModel;
        kotlin.Unit it = (kotlin.Unit) obj;
        d.b0.c.l.e(viewModel, "this$0");
        // Once a fee is stored, later signals launch nothing, so repeated signals do not restart
        // the fetch.
        if (viewModel.getGasFeeMutable().getValue() == null) {
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new TransferL1GasPriceCoroutine(viewModel), 3, null);
        }
    }
}
