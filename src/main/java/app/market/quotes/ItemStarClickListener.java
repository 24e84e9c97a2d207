/*
 * Handles a tap on a row's star by handing a ToggleFavoriteContinuation, built from the fragment's
 * view model and the bound item, to a helper call.
 */
package app.market.quotes;

import android.view.View;

import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;

public final class ItemStarClickListener implements View.OnClickListener {
    public final QuotesFragment fragment;
    public final QuoteItem item;

    public ItemStarClickListener(QuotesFragment quotesFragment, QuoteItem quoteItem) {
        this.fragment = quotesFragment;
        this.item = quoteItem;
    }

    @Override
    public final void onClick(View view) {
        MarketQuotesViewModel model = fragment.getViewModel();
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), m.a.q0.b, 0, new ToggleFavoriteContinuation(model, item), 2, null);
    }
}
