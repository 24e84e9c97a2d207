/*
 * Restarts the quotes list whenever the observed query changes. It resets the view model's
 * pagination and cached quotes, marks the shared live data as Loading, and hands a
 * FetchQuotesContinuation carrying the query, 0 and 30 to a helper call.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.channel.utils.result.Result2;
import org.meltanor.walletv3.network.data.Pagination;
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;

public final class QuotesRefreshObserver implements Observer {
    public final MarketQuotesViewModel viewModel;
    public final MediatorLiveData liveData;

    public QuotesRefreshObserver(MarketQuotesViewModel marketQuotesViewModel, MediatorLiveData mutableLiveData) {
        this.viewModel = marketQuotesViewModel;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MarketQuotesViewModel marketQuotesViewModel = this.viewModel;
        MediatorLiveData mutableLiveData = this.liveData;
        QuotesQuery query = (QuotesQuery) obj;
        // A new query resets paging and the loaded list before loading again.
        marketQuotesViewModel.pagination = new Pagination(-1, 0, 30);
        marketQuotesViewModel.loadedQuotes.clear();
        // Setting Loading here means observers see it before the fetch is handed off, right after
        // the old list was cleared.
        mutableLiveData.setValue(Result2.Loading.INSTANCE);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(marketQuotesViewModel), null, 0, new FetchQuotesContinuation(marketQuotesViewModel, mutableLiveData, query, 0, 30), 3, null);
    }
}
