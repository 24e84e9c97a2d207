/*
 * Supplies quote rows to the inherited list adapter. It inflates one row layout per holder and
 * gives every MarketQuotesViewHolder the owning fragment, so row clicks can reach its view model.
 */
package app.market.quotes;

import androidx.fragment.app.FragmentActivity;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;

public final class QuotesAdapter extends BaseListAdapter<QuoteItem> {
    public final QuotesFragment fragment;

    @Override
    public BaseViewHolder<QuoteItem> onCreateViewHolder(ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params, and adding the row to
        // it is left to the caller.
        View inflate = inflater.inflate(R.layout.item_quotes_item, parent, false);
        return new MarketQuotesViewHolder(inflate, this.fragment);
    }

    public QuotesAdapter(QuotesFragment quotesFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragment = quotesFragment;
    }
}
