/*
 * Handles a tap on a quote row by finding the closest ancestor fragment that is a SwapView and
 * passing it the item's base and quote ids.
 */
package app.market.quotes;

import androidx.fragment.app.Fragment;

import android.view.View;

import app.transactions.SwapView;

public final class ItemClickListener implements View.OnClickListener {
    public final QuotesFragment fragment;
    public final QuoteItem item;

    public ItemClickListener(QuotesFragment quotesFragment, QuoteItem quoteItem) {
        this.fragment = quotesFragment;
        this.item = quoteItem;
    }

    @Override
    public final void onClick(View view) {
        Fragment parent = this.fragment;
        SwapView swapView;
        // Walks up the parent fragments to the nearest SwapView.
        while (true) {
            // The walk starts at this fragment's parent, so the fragment itself is never tested.
            // Reaching the root without a match leaves swapView null, and the tap does nothing.
            parent = parent.getParentFragment();
            if (parent == null) {
                swapView = null;
                break;
            }
            if (parent instanceof SwapView) {
                swapView = (SwapView) parent;
                break;
            }
        }
        if (swapView != null) {
            swapView.onRangeSelected(item.baseId, item.quoteId);
        }
    }
}
