package app.market.quotes;

import app.wallet.core.data.result.Result;
import app.wallet.core.pages.market.liquidity.FormatUtils;
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel;

import java.util.Collection;
import java.util.Set;

/**
 * Each favorites result restarts the fetch, so the list follows the latest favorites set.
 */
public final class FavoriteQuotesObserver implements q.s.g0 {
    public final q.s.d0 liveData;
    public final FavoriteQuotesViewModel viewModel;

    @Override
    public final void a(Object obj) {
        q.s.d0 mutableLiveData = this.liveData;
        FavoriteQuotesViewModel favoriteQuotesViewModel = this.viewModel;
        Result result = (Result) obj;
        // Loading is published before the fetch starts, so observers see it before any result.
        mutableLiveData.l(Result.Loading.INSTANCE);
        Collection favorites = (Set) FormatUtils.dataOrNull(result);
        // No favorites yet means an empty set.
        Collection symbols = favorites == null ? d.x.k.f0 : favorites;
        // The fetch always receives a non-null symbol collection, though it may be empty.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(favoriteQuotesViewModel), null, 0, new FetchResultsCoroutine(favoriteQuotesViewModel, mutableLiveData, symbols, null), 3, null);
    }

    public FavoriteQuotesObserver(q.s.d0 mutableLiveData, FavoriteQuotesViewModel favoriteQuotesViewModel) {
        this.liveData = mutableLiveData;
        this.viewModel = favoriteQuotesViewModel;
    }
}
