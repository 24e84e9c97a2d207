/*
 * Click handler that switches the container fragment to its market tab; the clicked view itself is
 * not read.
 */
package app.market.quotes;

import android.view.View;

import d.b0.c.l;

public final class RetryClickListener implements View.OnClickListener {

	public final QuotesContainerFragment fragment;

	@Override
	public final void onClick(View view) {
		QuotesContainerFragment fragment = this.fragment;
		int defaultTab = QuotesContainerFragment.DEFAULT_TAB;
		l.e(fragment, "this$0");
		fragment.selectMarketTab();
	}

	public RetryClickListener(QuotesContainerFragment fragment) {
		this.fragment = fragment;
	}
}
