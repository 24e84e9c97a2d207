/*
 * Sets the fragment's pair sort icon to each drawable resource id the observed live data emits.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;

import android.widget.ImageView;

import d.b0.c.l;

public final class PairSortIconObserver implements Observer {
	public final FavoriteQuotesFragment fragment;
	public PairSortIconObserver(FavoriteQuotesFragment fragment) {
		this.fragment = fragment;
		
	}
	
	@Override
	public final void onChanged(Object value) {
		FavoriteQuotesFragment fragment = this.fragment;
		Integer it = (Integer) value;
		int defaultSort = FavoriteQuotesFragment.DEFAULT_SORT;
		l.e(fragment, "this$0");
		ImageView ivSortPair = fragment.ivSortPair;
		if (ivSortPair == null) {
			l.l("ivSortPair");
			throw null;
		}
		// A null value cannot reach setImageResource: unboxing the Integer would throw
		// NullPointerException.
		l.d(it, "it");
		ivSortPair.setImageResource(it);
	}
}
