/*
 * Click handler for the price sort header: it reads the current sort option, chooses the next
 * price sort from that option's ordinal and stores it as a Result2.Success.
 */
package app.market.quotes;

import android.view.View;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;

import d.b0.c.l;

import java.util.Objects;

import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel;

public final class PriceSortClickListener2 implements View.OnClickListener {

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
		// No stored value or no data makes NONE the origin, which then goes through the same
		// ordinal check.
		if (origin == null) {
			origin = sortType;
		}
		Objects.requireNonNull(SortType.Companion);
		l.e(origin, "origin");
		// Moves the price sort on to its next state
		int ordinal = origin.ordinal();
		// Ordinal 3 leaves NONE, ordinal 4 gives PRICE_ASC, and any other ordinal gives
		// PRICE_DESC, so switching from another column starts at PRICE_DESC.
		if (ordinal != 3) {
			if (ordinal != 4) {
				sortType = SortType.PRICE_DESC;
			}
			else {
				sortType = SortType.PRICE_ASC;
			}
		}
		model.getSortOption().setValue(new Result2.Success<>(sortType));
	}

	public PriceSortClickListener2(FavoriteQuotesFragment fragment) {
		this.fragment = fragment;
	}
}
