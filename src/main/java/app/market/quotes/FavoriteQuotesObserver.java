/*
 * Reacts to each new favorites Result2 by putting Loading into the shared MediatorLiveData and
 * pulling the favorite symbols out of the result. It then hands a FetchResultsCoroutine, built
 * from the view model, that live data and those symbols, to a helper call that also takes a value
 * derived from the view model.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import kotlin.collections.CollectionsKt;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel;

import java.util.Collection;
import java.util.Set;

public final class FavoriteQuotesObserver implements Observer {
    public final MediatorLiveData liveData;
    public final FavoriteQuotesViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        MediatorLiveData mutableLiveData = this.liveData;
        FavoriteQuotesViewModel favoriteQuotesViewModel = this.viewModel;
        Result2 result = (Result2) obj;
        // Loading is set before the hand-off, so observers see it even when there are no favorites
        // at all.
        mutableLiveData.setValue(Result2.Loading.INSTANCE);
        // A present payload must be a Set, or the cast throws ClassCastException. When dataOrNull
        // gives null, the next line substitutes an empty list.
        Collection favorites = (Set) AmountFormatter.dataOrNull(result);
        // No favorites yet means an empty set.
        Collection symbols = favorites == null ? CollectionsKt.emptyList() : favorites;
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(favoriteQuotesViewModel), null, 0, new FetchResultsCoroutine(favoriteQuotesViewModel, mutableLiveData, symbols), 3, null);
    }

    public FavoriteQuotesObserver(MediatorLiveData mutableLiveData, FavoriteQuotesViewModel favoriteQuotesViewModel) {
        this.liveData = mutableLiveData;
        this.viewModel = favoriteQuotesViewModel;
    }
}
