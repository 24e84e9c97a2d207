package app.ui.liquidity;

import java.util.List;

import app.data.result.Result2;
import app.repository.LayerBalance;
import app.repository.LiquidityPosition;
import d.a.a.a.w0.m.n1.c;
import org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1;
import q.k.b.f;
import app.livedata.d0;
import app.livedata.g0;

/**
 * Loading and Error results are forwarded unchanged. Success starts a coroutine on the view model
 * scope, which fetches balances for the returned positions and posts to the same live data.
 */
public final class LiquidityStateObserver implements g0 {
    public final d0 liveData;
    public final LiquidityViewModel1 viewModel;

    public LiquidityStateObserver(d0 liveData, LiquidityViewModel1 liquidityViewModel1) {
        this.liveData = liveData;
        this.viewModel = liquidityViewModel1;
    }

    @Override
    public final void a(Object obj) {
        d0 liveData = this.liveData;
        LiquidityViewModel1 viewModel = this.viewModel;
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Loading || result instanceof Result2.Error) {
            liveData.l(result);
        } else if (result instanceof Result2.Success) {
            // A Success result is assumed to carry a LayerBalance; any other payload fails this
            // cast.
            List<LiquidityPosition> list = ((LayerBalance) ((Result2.Success) result).data).getLiquidityPositions();
            c.u1(f.C(viewModel), null, 0, new FetchBalancesContinuation(viewModel, result, list, liveData, null), 3, null);
        }
    }
}
