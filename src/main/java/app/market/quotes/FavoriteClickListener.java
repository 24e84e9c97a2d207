/*
 * Star click handler for one quote row: it looks up the fragment's view model and starts a
 * ToggleFavoriteCoroutine for the row's item on it.
 */
package app.market.quotes;

import android.view.View;

import d.b0.c.l;

import java.util.Objects;

import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel;

public final class FavoriteClickListener implements View.OnClickListener {

	public final FavoriteQuotesFragment fragment;

	/**
	 * Fixed when the row is bound, so the click acts on the item the row showed at that time.
	 */
	public final QuoteItem item;

	@Override
	public final void onClick(View view) {
		FavoriteQuotesFragment fragment = this.fragment;
		QuoteItem item = this.item;
		l.e(fragment, "this$0");
		l.e(item, "$item");
		int defaultSort = FavoriteQuotesFragment.DEFAULT_SORT;
		FavoriteQuotesViewModel model = fragment.getViewModel();
		// A null view model fails here with NullPointerException before any coroutine is started.
		Objects.requireNonNull(model);
		l.e(item, "item");
		// Toggles the favourite flag of the item in a coroutine of the view model
		d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), m.a.q0.b, 0, new ToggleFavoriteCoroutine(model, item), 2, null);
	}

	public FavoriteClickListener(FavoriteQuotesFragment fragment, QuoteItem item) {
	  this.fragment = fragment;
	  this.item = item;
	}
}
