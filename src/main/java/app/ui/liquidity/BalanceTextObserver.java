package app.ui.liquidity;

import app.common.result.Result2;

/**
 * Maps the remove-liquidity confirm data result to the formatted amount A text.
 */
public final class BalanceTextObserver implements q.s.g0 {
    public final q.s.d0 output;

    public BalanceTextObserver(q.s.d0 c0Var) {
        this.output = c0Var;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 output = this.output;
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Result2.Failure) {
            // A failed result shows "0" in place of an amount.
            output.l("0");
        }
        if (result2 instanceof Result2.Success) {
            // Only amount A is shown. Amount B and the percentage in the data are not used here.
            output.l(AmountFormatter.format(((RemoveLiquidityConfirmData) ((Result2.Success) result2).value).amountADecimal, 0, null, 3));
        }
    }
}
