/*
 * Moves the query's sort one step through the price states on each click and writes the result as
 * a new QuotesQuery to the view model's query LiveData.
 */
package app.market.quotes;

import android.view.View;

import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;

public final class PriceSortClickListener implements View.OnClickListener {
    public final QuotesFragment fragment;

    public PriceSortClickListener(QuotesFragment quotesFragment) {
        this.fragment = quotesFragment;
    }

    @Override
    public final void onClick(View view) {
        MarketQuotesViewModel model = fragment.getViewModel();
        QuotesQuery current = model.query.getValue();
        // A missing query is treated as NONE. Mask 2 below clears the search on every click.
        // Example: from PAIR_ASC a click gives PRICE_DESC.
        QuotesQuery query = current == null ? new QuotesQuery(null, null, 3) : current;
        SortType sortType = query.sortType;
        // Cycles: descending, then ascending, then unsorted.
        SortType next = sortType == SortType.PRICE_ASC ? SortType.NONE
                : sortType == SortType.PRICE_DESC ? SortType.PRICE_ASC : SortType.PRICE_DESC;
        model.query.setValue(new QuotesQuery(next, null, 2));
    }
}
