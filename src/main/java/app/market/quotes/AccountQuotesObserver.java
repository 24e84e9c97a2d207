/*
 * Re-runs the quotes query whenever the observed source emits: the emitted value is ignored and
 * the view model's current filter is copied into its query LiveData.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;

import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;

/**
 * 账号联动
 */
public final class AccountQuotesObserver implements Observer {

    public final MarketQuotesViewModel viewModel;

    public AccountQuotesObserver(MarketQuotesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object data) {

        MarketQuotesViewModel viewModel = this.viewModel;

        QuotesQuery queryItem = viewModel.filterData.getValue();
        if (queryItem == null) {
            // Before any filter is set, a default QuotesQuery(null, null, 3) is pushed instead, so
            // the query still fires.
            queryItem = new QuotesQuery(null, null, 3);
        }

        QuotesQuery queryItem2 = queryItem;
        viewModel.query.setValue(queryItem2);
    }

}
