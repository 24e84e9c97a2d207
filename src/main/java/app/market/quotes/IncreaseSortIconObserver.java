/*
 * Applies each drawable resource id emitted by the observed live data to the fragment's increase
 * sort icon.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;

import android.widget.ImageView;

import d.b0.c.l;

public final class IncreaseSortIconObserver implements Observer {
	public final FavoriteQuotesFragment fragment;
	public IncreaseSortIconObserver(FavoriteQuotesFragment fragment) {
		this.fragment = fragment;
		
	}
	
	@Override
	public final void onChanged(Object value) {
		FavoriteQuotesFragment fragment = this.fragment;
		Integer it = (Integer) value;
		int defaultSort = FavoriteQuotesFragment.DEFAULT_SORT;
		l.e(fragment, "this$0");
		ImageView ivSortIncrease = fragment.ivSortIncrease;
		// A missing view ends the method: throw null raises NullPointerException if the call
		// before it returns.
		if (ivSortIncrease == null) {
			l.l("ivSortIncrease");
			throw null;
		}
		l.d(it, "it");
		ivSortIncrease.setImageResource(it);
	}
}
