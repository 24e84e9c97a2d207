/*
 * Moves the query's sort one step through the pair states on each click and stores the result as a
 * new QuotesQuery in the view model's query LiveData.
 */
package app.market.quotes;

import android.view.View;

import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;

public final class PairSortClickListener implements View.OnClickListener {
    public final QuotesFragment fragment;

    public PairSortClickListener(QuotesFragment quotesFragment) {
        this.fragment = quotesFragment;
    }

    @Override
    public final void onClick(View view) {
        MarketQuotesViewModel model = fragment.getViewModel();
        QuotesQuery current = model.query.getValue();
        // A missing query is taken as NONE. The write below uses mask 2, so search resets to
        // empty. Example: from INCREASE_DESC a click gives PAIR_ASC.
        QuotesQuery query = current == null ? new QuotesQuery(null, null, 3) : current;
        SortType sortType = query.sortType;
        // Cycles: ascending, then descending, then unsorted.
        SortType next = sortType == SortType.PAIR_ASC ? SortType.PAIR_DESC
                : sortType == SortType.PAIR_DESC ? SortType.NONE : SortType.PAIR_ASC;
        model.query.setValue(new QuotesQuery(next, null, 2));
    }
}
