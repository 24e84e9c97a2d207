/*
 * Click handler that switches the container fragment to its favourites tab; the clicked view
 * itself is not read.
 */
package app.market.quotes;

import android.view.View;

import d.b0.c.l;

public final class ActionClickListener implements View.OnClickListener {

	public final QuotesContainerFragment fragment;

	@Override
	public final void onClick(View view) {
		QuotesContainerFragment fragment = this.fragment;
		int defaultTab = QuotesContainerFragment.DEFAULT_TAB;
		l.e(fragment, "this$0");
		fragment.selectFavoritesTab();
	}

	public ActionClickListener(QuotesContainerFragment fragment) {
		this.fragment = fragment;
	}
}
