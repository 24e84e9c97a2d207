/*
 * Merges each new search text into the QuotesQuery held by the target MediatorLiveData, keeping
 * that query's current sort type.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import d.b0.c.l;

public final class SearchQueryObserver implements Observer {
	public final MediatorLiveData target;
	public SearchQueryObserver(MediatorLiveData target) {
		this.target = target;
		
	}
	
	@Override
	public final void onChanged(Object value) {
		MediatorLiveData target = this.target;
		String newSearch = (String) value;
		l.e(target, "$this_apply");
		QuotesQuery prev = (QuotesQuery) target.getValue();
		if (prev == null) {
			// With no query stored yet, a default QuotesQuery is the starting point.
			prev = new QuotesQuery(null, null, 3);
		}
		l.d(newSearch, "it");
		l.e(newSearch, "search");
		// A new query is only published when the search text changed
		if (!l.a(newSearch, prev.search)) {
			prev = new QuotesQuery(prev.sortType, newSearch);
		}
		// Runs on every change, so observers of target are notified even when prev is republished
		// as it was.
		target.setValue(prev);
	}
}
