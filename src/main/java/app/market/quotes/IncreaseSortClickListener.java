/*
 * Moves the query's sort one step through the increase states on each click and writes a new
 * QuotesQuery back to the view model's query LiveData.
 */
package app.market.quotes;

import android.view.View;

import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;

public final class IncreaseSortClickListener implements View.OnClickListener {
    public final QuotesFragment fragment;

    public IncreaseSortClickListener(QuotesFragment quotesFragment) {
        this.fragment = quotesFragment;
    }

    @Override
    public final void onClick(View view) {
        MarketQuotesViewModel model = fragment.getViewModel();
        QuotesQuery current = model.query.getValue();
        // An unset query counts as NONE with an empty search. Mask 2 on the write below resets
        // search to empty, so sorting drops any search text. Example: from PRICE_DESC a click
        // gives INCREASE_DESC.
        QuotesQuery query = current == null ? new QuotesQuery(null, null, 3) : current;
        SortType sortType = query.sortType;
        // Cycles: descending, then ascending, then unsorted.
        SortType next = sortType == SortType.INCREASE_ASC ? SortType.NONE
                : sortType == SortType.INCREASE_DESC ? SortType.INCREASE_ASC : SortType.INCREASE_DESC;
        model.query.setValue(new QuotesQuery(next, null, 2));
    }
}
