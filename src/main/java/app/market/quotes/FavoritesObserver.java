package app.market.quotes;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;

import d.b0.c.l;

import java.util.Set;

import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel;

public final class FavoritesObserver implements q.s.g0 {
	public final FavoriteQuotesViewModel viewModel;
	public final q.s.d0 liveData;
	public FavoritesObserver(FavoriteQuotesViewModel viewModel, q.s.d0 liveData) {
		this.viewModel = viewModel;
		this.liveData = liveData;
		
	}
	
	@Override
	public final void a(Object value) {
		FavoriteQuotesViewModel viewModel = this.viewModel;
		q.s.d0 liveData = this.liveData;
		// The value only acts as a trigger; its content is never read.
		d.v_2 unit = (d.v_2) value;
		l.e(viewModel, "this$0");
		l.e(liveData, "$this_apply");
		Result2<Set<Long>> current = viewModel.favoriteIds.d();
		// With no favourites value yet, or a null from dataOrNull, no fetch starts.
		Set favorites = current == null ? null : (Set) AmountFormatter.dataOrNull(current);
		// Reloads the quotes of the favourite ids into the live data
		if (favorites != null) {
			// Favourites are read at trigger time, so the fetch uses the set current then.
			d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new FetchQuotesCoroutine(viewModel, liveData, favorites, null), 3, null);
		}
	}
}
