/*
 * Each string emitted to it makes LiquidityViewModel1 hand a new TxEventObserver for itself to u1.
 * The string's content does not change what is passed.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1;

public final class RefreshObserver implements Observer {
    public final LiquidityViewModel1 arg$0;

    public RefreshObserver(LiquidityViewModel1 liquidityViewModel1) {
        this.arg$0 = liquidityViewModel1;
    }

    @Override
    public final void onChanged(Object obj) {
        LiquidityViewModel1 liquidityViewModel1 = this.arg$0;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(liquidityViewModel1, "this$0");
        // A TxEventObserver is built fresh for every emission, so each repeated string, even an
        // identical one, triggers another call.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(liquidityViewModel1), m.a.q0.b, 0, new TxEventObserver(liquidityViewModel1, null), 2, null);
    }
}
