/*
 * Reacts to a Unit refresh signal by reloading favourite quotes: it reads the view model's current
 * favourite ids and, when there are some, launches a FetchResultsSetCoroutine that fills the given
 * MediatorLiveData.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;

import d.b0.c.l;

import java.util.Set;

import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel;

public final class FavoritesObserver implements Observer {
	public final FavoriteQuotesViewModel viewModel;
	public final MediatorLiveData liveData;
	public FavoritesObserver(FavoriteQuotesViewModel viewModel, MediatorLiveData liveData) {
		this.viewModel = viewModel;
		this.liveData = liveData;
		
	}
	
	@Override
	public final void onChanged(Object value) {
		FavoriteQuotesViewModel viewModel = this.viewModel;
		MediatorLiveData liveData = this.liveData;
		// The Unit payload carries no data; only the arrival of a change matters.
		Unit unit = (Unit) value;
		l.e(viewModel, "this$0");
		l.e(liveData, "$this_apply");
		Result2<Set<Long>> current = viewModel.getFavoriteIds().getValue();
		// Null when favoriteIds has no value yet or dataOrNull yields nothing from it; in that
		// case the signal is ignored and nothing is fetched.
		Set favorites = current == null ? null : (Set) AmountFormatter.dataOrNull(current);
		// Reloads the quotes of the favourite ids into the live data
		if (favorites != null) {
			d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new FetchResultsSetCoroutine(viewModel, liveData, favorites), 3, null);
		}
	}
}
