/*
 * Shows each icon resource id emitted by the observed LiveData on the fragment's increase-sort
 * ImageView. A null value fails when unboxed to int.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;

import android.widget.ImageView;

public final class IncreaseIconObserver implements Observer {
    public final QuotesFragment fragment;

    public IncreaseIconObserver(QuotesFragment quotesFragment) {
        this.fragment = quotesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer iconRes = (Integer) obj;
        ImageView ivSortIncrease = fragment.ivSortIncrease;
        ivSortIncrease.setImageResource(iconRes);
    }
}
