/*
 * Turns each SwapQuote into the display text for the expected output amount and stores that text
 * in the mediator.
 */
package app.swap.ui;


import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.liquidity.AmountFormatter;

public final class ExpectedAmountObserver implements Observer {
    public final MediatorLiveData mediator;

    public ExpectedAmountObserver(MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object o) {
        String str;
        MutableLiveData liveData = this.mediator;
        SwapQuote swapQuote = (SwapQuote) o;
        d.b0.c.l.e(liveData, "$this_apply");
        // A missing quote, or a quote without an after-fee amount, shows "0"; otherwise the amount
        // is formatted using the output token's decimals.
        if (swapQuote == null || swapQuote.amountAfterFee == null) {
            str = "0";
        } else {
            str = AmountFormatter.formatAmount(swapQuote.amountAfterFee, swapQuote.tokenOut.getDecimals(), null, 2);
        }
        liveData.setValue(str);
    }
}
