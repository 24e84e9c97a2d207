package app.swap.ui;

import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

/**
 * Turns the latest quote into the price impact text pushed into the mediator.
 */
public final class PriceImpactObserver implements q.s.g0 {
    public final q.s.d0 mediator;
    public final SwapViewModel1 viewModel;

    public PriceImpactObserver(q.s.d0 mediator, SwapViewModel1 swapViewModel1) {
        this.mediator = mediator;
        this.viewModel = swapViewModel1;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 liveData = this.mediator;
        SwapViewModel1 swapViewModel1 = this.viewModel;
        SwapQuote swapQuote = (SwapQuote) o;
        String str;
        d.b0.c.l.e(liveData, "$this_apply");
        d.b0.c.l.e(swapViewModel1, "this$0");
        // With no quote the localized "none" string is shown, not 0%.
        if (swapQuote == null) {
            str = swapViewModel1.appContext.getString(R.string.text_none);
        } else {
            double priceImpact = swapQuote.priceImpact;
            // Impacts under 0.0001 (0.01%) would round to 0.00%, so they are shown as "<0.01%"
            // instead.
            if (priceImpact < 1.0E-4d) {
                str = "<0.01%";
            } else {
                str = AmountFormatter.formatPercent(priceImpact, 2, false, 2);
            }
        }
        liveData.l(str);
    }
}
