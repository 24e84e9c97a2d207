/*
 * Shows each drawable resource id from the observed live data on the fragment's price sort icon.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;

import android.widget.ImageView;

import d.b0.c.l;

public final class PriceSortIconObserver implements Observer {
	public final FavoriteQuotesFragment fragment;
	public PriceSortIconObserver(FavoriteQuotesFragment fragment) {
		this.fragment = fragment;
		
	}
	
	@Override
	public final void onChanged(Object value) {
		FavoriteQuotesFragment fragment = this.fragment;
		Integer it = (Integer) value;
		int defaultSort = FavoriteQuotesFragment.DEFAULT_SORT;
		l.e(fragment, "this$0");
		ImageView ivSortPrice = fragment.ivSortPrice;
		// A missing view ends the method: throw null raises NullPointerException if the call
		// before it returns.
		if (ivSortPrice == null) {
			l.l("ivSortPrice");
			throw null;
		}
		l.d(it, "it");
		ivSortPrice.setImageResource(it);
	}
}
