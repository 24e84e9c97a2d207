/*
 * Handles a refresh on AddLiquidityFragment in three steps. It resets its AddLiquidityViewModel1,
 * publishes Loading to pairResult and detailResult, and then hands a new
 * AddLiquidityRefreshCoroutine for that view model to u1.
 */
package app.ui.liquidity;

import androidx.lifecycle.MutableLiveData;

import app.channel.utils.Resource;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

public final class RefreshListener2 implements r.h.a.b.c.e.f {
    public final AddLiquidityFragment arg$0;

    public RefreshListener2(AddLiquidityFragment addLiquidityFragment) {
        this.arg$0 = addLiquidityFragment;
    }

    @Override
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        AddLiquidityFragment addLiquidityFragment = this.arg$0;
        AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;
        Intrinsics.checkNotNullParameter(addLiquidityFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        AddLiquidityViewModel1 viewModel = addLiquidityFragment.getViewModel();
        // reset runs before Loading is set. setValue dispatches synchronously, so active observers
        // of both results receive Loading before u1 is even called.
        viewModel.reset();
        // both results show loading until the reload finishes
        MutableLiveData pairResult = viewModel.pairResult;
        Resource.Result2.Loading loading = Resource.Result2.Loading.INSTANCE;
        pairResult.setValue(loading);
        viewModel.detailResult.setValue(loading);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new AddLiquidityRefreshCoroutine(viewModel, null), 2, null);
    }
}
