package app.swap.ui;

import app.ui.liquidity.AmountFormatter;

/**
 * Publishes the output amount after fee for the current quote.
 */
public final class ExpectedAmountObserver implements q.s.g0 {
    public final q.s.d0 mediator;

    public ExpectedAmountObserver(q.s.d0 mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void a(Object o) {
        String str;
        q.s.f0 liveData = this.mediator;
        SwapQuote swapQuote = (SwapQuote) o;
        d.b0.c.l.e(liveData, "$this_apply");
        // A missing quote or a missing amount shows "0" instead of an empty field.
        if (swapQuote == null || swapQuote.amountAfterFee == null) {
            str = "0";
        } else {
            // Formatted with the output token's decimals, so precision follows that token.
            str = AmountFormatter.formatAmount(swapQuote.amountAfterFee, swapQuote.tokenOut.getDecimals(), null, 2);
        }
        liveData.l(str);
    }
}
