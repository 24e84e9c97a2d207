/*
 * Puts each icon resource id emitted by the observed LiveData on the fragment's pair-sort
 * ImageView. A null value fails when unboxed to int.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;

import android.widget.ImageView;

public final class PairIconObserver implements Observer {
    public final QuotesFragment fragment;

    public PairIconObserver(QuotesFragment quotesFragment) {
        this.fragment = quotesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer iconRes = (Integer) obj;
        ImageView ivSortPair = fragment.ivSortPair;
        ivSortPair.setImageResource(iconRes);
    }
}
