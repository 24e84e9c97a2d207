/*
 * Row click handler that hands the row's base and quote ids to the nearest SwapView among the
 * fragment's ancestor fragments.
 */
package app.market.quotes;

import androidx.fragment.app.Fragment;

import android.view.View;

import app.transactions.SwapView;

import d.b0.c.l;

public final class ItemClickListener2 implements View.OnClickListener {

	public final FavoriteQuotesFragment fragment;

	/**
	 * Captured when the row is bound, so the ids sent are those of that binding.
	 */
	public final QuoteItem item;

	@Override
	public final void onClick(View view) {
		FavoriteQuotesFragment fragment = this.fragment;
		QuoteItem item = this.item;
		l.e(fragment, "this$0");
		l.e(item, "$item");
		int defaultSort = FavoriteQuotesFragment.DEFAULT_SORT;
		SwapView parent = null;
		// Walks up the parent fragments to the nearest SwapView
		for (Fragment current = fragment.getParentFragment(); current != null; current = current.getParentFragment()) {
			if (current instanceof SwapView) {
				parent = (SwapView) current;
				break;
			}
		}
		SwapView target = parent;
		// With no SwapView anywhere up the parent chain the click does nothing.
		if (target != null) {
			target.onRangeSelected(item.baseId, item.quoteId);
		}
	}

	public ItemClickListener2(FavoriteQuotesFragment fragment, QuoteItem item) {
	  this.fragment = fragment;
	  this.item = item;
	}
}
