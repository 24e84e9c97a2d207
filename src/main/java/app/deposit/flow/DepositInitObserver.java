/*
 * Observer on a Unit signal that starts gas price loading for DepositViewModel only while its gas
 * fee source has no value. The loader is given a function that calls DepositGasPriceLoader with
 * this view model and the continuation it receives.
 */
package app.deposit.flow;

import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

public final class DepositInitObserver implements androidx.lifecycle.Observer<kotlin.Unit> {
    public final DepositViewModel viewModel;

    @Override
    public final void onChanged(kotlin.Unit o) {
        DepositViewModel viewModel = this.viewModel;
        // Once getGasFeeSource holds a value, later emissions skip the loader call entirely.
        if (viewModel.getGasFeeSource().getValue() == null) {
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> DepositGasPriceLoaderKt.DepositGasPriceLoader(viewModel, continuation), 3, null);
        }
    }

    public DepositInitObserver(DepositViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
