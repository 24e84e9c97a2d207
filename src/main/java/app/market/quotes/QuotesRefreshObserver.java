package app.market.quotes;

import app.wallet.core.data.result.Result;
import org.meltanor.walletv3.network.data.Pagination;
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;

/**
 * Each new query resets paging, empties the loaded list and posts Loading, all before the load
 * starts.
 */
public final class QuotesRefreshObserver implements q.s.g0 {
    public final MarketQuotesViewModel viewModel;
    public final q.s.d0 liveData;

    public QuotesRefreshObserver(MarketQuotesViewModel marketQuotesViewModel, q.s.d0 mutableLiveData) {
        this.viewModel = marketQuotesViewModel;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void a(Object obj) {
        MarketQuotesViewModel marketQuotesViewModel = this.viewModel;
        q.s.d0 mutableLiveData = this.liveData;
        QuotesQuery query = (QuotesQuery) obj;
        // A new query resets paging and the loaded list before loading again.
        marketQuotesViewModel.pagination = new Pagination(-1, 0, 30);
        marketQuotesViewModel.quoteList.clear();
        mutableLiveData.l(Result.Loading.INSTANCE);
        // Passes 0 and 30, the same 30 given to the new Pagination above.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(marketQuotesViewModel), null, 0, new LoadQuotesCoroutine(marketQuotesViewModel, mutableLiveData, query, 0, 30, null), 3, null);
    }
}
