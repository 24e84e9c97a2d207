/*
 * Maps each SwapQuote to price impact text for the mediator, and falls back to the text_none
 * string from the view model's context when there is no quote.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

public final class PriceImpactObserver implements Observer {
    public final MediatorLiveData mediator;
    public final SwapViewModel1 viewModel;

    public PriceImpactObserver(MediatorLiveData mediator, SwapViewModel1 swapViewModel1) {
        this.mediator = mediator;
        this.viewModel = swapViewModel1;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = this.mediator;
        SwapViewModel1 swapViewModel1 = this.viewModel;
        SwapQuote swapQuote = (SwapQuote) o;
        String str;
        d.b0.c.l.e(liveData, "$this_apply");
        d.b0.c.l.e(swapViewModel1, "this$0");
        if (swapQuote == null) {
            str = swapViewModel1.getContext().getString(R.string.text_none);
        } else {
            double priceImpact = swapQuote.priceImpact;
            // Impacts below 0.0001 (0.01% when read as a fraction, the way the seek bar feeds
            // formatPercent) show the fixed text "<0.01%", as do negative values. Values of 0.0001
            // and above go to formatPercent with 2 and false.
            if (priceImpact < 1.0E-4d) {
                str = "<0.01%";
            } else {
                str = AmountFormatter.formatPercent(priceImpact, 2, false);
            }
        }
        liveData.setValue(str);
    }
}
