/*
 * Observes a Unit trigger for DepositNftViewModel. Only while the view model's balance input has
 * no value, it passes a block that calls NftGasPriceLoader to u1, along with the q.k.b.f.C scope
 * of the view model.
 */
package app.deposit.flow;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

public final class InitialLoadObserver implements Observer<Unit> {
    public final DepositNftViewModel viewModel;

    @Override
    public final void onChanged(Unit obj) {
        DepositNftViewModel depositNftViewModel = this.viewModel;
        Unit unit = (Unit) obj;
        Intrinsics.checkNotNullParameter(depositNftViewModel, "this$0");
        // Once the balance input holds a value, later triggers skip the hand-off. Two triggers
        // that arrive before the value is set would each pass the block on.
        if (depositNftViewModel.get_balanceInput().getValue() == null) {
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(depositNftViewModel), null, 0, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> NftGasPriceLoaderKt.NftGasPriceLoader(depositNftViewModel, continuation), 3, null);
        }
    }

    public InitialLoadObserver(DepositNftViewModel depositNftViewModel) {
        this.viewModel = depositNftViewModel;
    }
}
