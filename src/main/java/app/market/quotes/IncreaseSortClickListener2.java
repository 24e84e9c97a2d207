/*
 * Click handler for the increase sort header: it reads the current sort option, picks the next one
 * from that option's ordinal and writes it back as a Result2.Success.
 */
package app.market.quotes;

import android.view.View;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;

import d.b0.c.l;

import java.util.Objects;

import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel;

public final class IncreaseSortClickListener2 implements View.OnClickListener {

	public final FavoriteQuotesFragment fragment;

	@Override
	public final void onClick(View view) {
		FavoriteQuotesFragment fragment = this.fragment;
		int defaultSort = FavoriteQuotesFragment.DEFAULT_SORT;
		l.e(fragment, "this$0");
		FavoriteQuotesViewModel model = fragment.getViewModel();
		SortType sortType = SortType.NONE;
		Result2<SortType> current = model.getSortOption().getValue();
		SortType origin;
		if (current == null) {
			origin = null;
		}
		else {
			origin = AmountFormatter.dataOrNull(current);
		}
		// With no stored value or no data the origin is NONE, which then goes through the same
		// ordinal check as any other origin.
		if (origin == null) {
			origin = sortType;
		}
		Objects.requireNonNull(SortType.Companion);
		l.e(origin, "origin");
		// Moves the increase sort on to its next state
		int ordinal = origin.ordinal();
		// Ordinal 5 leaves sortType at NONE, ordinal 6 gives INCREASE_ASC, and every other
		// ordinal, including sorts on other columns, gives INCREASE_DESC.
		if (ordinal != 5) {
			if (ordinal != 6) {
				sortType = SortType.INCREASE_DESC;
			}
			else {
				sortType = SortType.INCREASE_ASC;
			}
		}
		model.getSortOption().setValue(new Result2.Success<>(sortType));
	}

	public IncreaseSortClickListener2(FavoriteQuotesFragment fragment) {
		this.fragment = fragment;
	}
}
