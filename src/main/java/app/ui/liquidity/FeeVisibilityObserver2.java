package app.ui.liquidity;

import java.math.BigDecimal;

import org.meltanor.walletv3.app.data.TransFee;

import app.common.result.Result2;

/**
 * Maps the fee result to a visibility: visible when the add-liquidity fee is above zero, else gone.
 */
public final class FeeVisibilityObserver2 implements q.s.g0 {
    public final q.s.d0 output;

    public FeeVisibilityObserver2(q.s.d0 c0Var) {
        this.output = c0Var;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 output = this.output;
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Result2.Success) {
            // The value 0 is VISIBLE and 8 is GONE. Only a fee strictly above zero shows the
            // field. Non-success results leave the last value in place.
            output.l(((TransFee) ((Result2.Success) result2).value).getFeeAddLiquidity().compareTo(BigDecimal.ZERO) == 1 ? 0 : 8);
        }
    }
}
