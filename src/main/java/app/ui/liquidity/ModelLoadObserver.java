/*
 * Reacts to each Long emitted to it by handing RemoveLiquidityViewModel work to u1. The work is a
 * RemoveLpCompleteContinuation built from the view model, that Long and the captured
 * MediatorLiveData.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

public final class ModelLoadObserver implements Observer {
    public final RemoveLiquidityViewModel arg$0;
    public final MediatorLiveData arg$1;

    public ModelLoadObserver(RemoveLiquidityViewModel removeLiquidityViewModel, MediatorLiveData mediatorLiveData) {
        this.arg$0 = removeLiquidityViewModel;
        this.arg$1 = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityViewModel removeLiquidityViewModel = this.arg$0;
        MediatorLiveData mediatorLiveData = this.arg$1;
        Long l = (Long) obj;
        Intrinsics.checkNotNullParameter(removeLiquidityViewModel, "this$0");
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        // The result of C on the view model, the IO dispatcher, 0, the lambda, 2 and null are
        // passed as they stand. The lambda ignores its scope argument and only forwards the
        // continuation.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(removeLiquidityViewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, (scope, cont) -> new RemoveLpCompleteContinuation(removeLiquidityViewModel, l, mediatorLiveData).invoke(cont), 2, null);
    }
}
