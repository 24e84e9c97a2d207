/*
 * Reacts to any emitted value by clearing the remove-liquidity amounts and then handing a
 * RemoveLiquidityReloadContinuation for the view model on, with the scope derived from the model
 * and the IO dispatcher.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

import app.channel.utils.Tuple4;

public final class ResetStateObserver implements Observer {
    public final RemoveLiquidityViewModel viewModel;

    public ResetStateObserver(RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.viewModel = removeLiquidityViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityViewModel viewModel = this.viewModel;
        MutableLiveData amounts = viewModel.getAmountsSource();
        // Reset all amounts to zero before reloading
        amounts.setValue(new Tuple4<>(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO));
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, (scope, cont) -> new RemoveLiquidityReloadContinuation(viewModel).invoke(cont), 2, null);
    }
}
