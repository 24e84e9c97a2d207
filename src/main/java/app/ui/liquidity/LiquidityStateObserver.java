/*
 * Relays a layer balance result to the mediator. Loading and failure states pass through
 * unchanged. A success is handed, together with its LP positions, to loadRelatedPairPrices, which
 * receives the mediator and decides what to set.
 */
package app.ui.liquidity;

import java.util.List;

import app.channel.utils.result.Result2;
import app.repository.LayerBalance;
import app.repository.LiquidityPosition;
import d.a.a.a.w0.m.n1.c;
import org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1;
import q.k.b.f;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class LiquidityStateObserver implements Observer {
    public final MediatorLiveData liveData;
    public final LiquidityViewModel1 viewModel;

    public LiquidityStateObserver(MediatorLiveData liveData, LiquidityViewModel1 liquidityViewModel1) {
        this.liveData = liveData;
        this.viewModel = liquidityViewModel1;
    }

    @Override
    public final void onChanged(Object obj) {
        MediatorLiveData liveData = this.liveData;
        LiquidityViewModel1 viewModel = this.viewModel;
        Result2 result = (Result2) obj;
        // Only these three result types are handled; anything else leaves the mediator unchanged.
        if (result instanceof Result2.Loading || result instanceof Result2.Failure) {
            liveData.setValue(result);
        } else if (result instanceof Result2.Success) {
            List<LiquidityPosition> list = ((LayerBalance) ((Result2.Success) result).data).getLpBalances();
            // The success itself is not set here. The work runs through c.u1 with f.C(viewModel)
            // and gets the original result, the position list and the mediator.
            c.u1(f.C(viewModel), null, 0, (scope, cont) -> LoadRelatedPairPricesKt.loadRelatedPairPrices(viewModel, result, list, liveData, cont), 3, null);
        }
    }
}
