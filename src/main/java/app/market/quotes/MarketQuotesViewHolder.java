/*
 * Holds the views of one quote row and fills them from a QuoteItem on each bind, formatting
 * volume, rate, price and change. Each bind also attaches fresh click listeners that carry the
 * fragment and the current item. The constructor looks the views up once, so bind only writes to
 * them.
 */
package app.market.quotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.liquidity.AmountFormatter;
import app.ui.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.meltanor.walletv3.R;

public final class MarketQuotesViewHolder extends BaseViewHolder<QuoteItem> {
    public final View contentView;
    public final TextView coinText;
    public final QuotesFragment fragment;
    public final TextView increaseText;
    public final TextView latestPriceDescText;
    public final TextView latestPriceText;
    public final TextView referenceText;
    public final ImageView starIcon;
    public final TextView tradingDescText;

    @Override
    public void onItemRecycled(View view) {
    }

    @Override
    public void bind(QuoteItem quoteItem, View view) {
        // The star shows the favorite flag in two ways: as activated state here and as a selected
        // or unselected drawable below.
        this.starIcon.setActivated(quoteItem.favorite);
        this.coinText.setText(quoteItem.renderName);
        this.referenceText.setText("");
        // The int cast truncates the 24h volume toward zero, so 1234.9 shows as 1234. getString
        // needs the fragment attached to a context.
        this.tradingDescText.setText(this.fragment.getString(R.string.volume_24h) + " " + ((int) quoteItem.value24));
        // String.valueOf keeps the double's shortest decimal text, so 0.1 becomes BigDecimal 0.1
        // rather than the long binary expansion that new BigDecimal(0.1) would give.
        this.latestPriceText.setText(AmountFormatter.formatDecimal(new BigDecimal(String.valueOf(quoteItem.rate)), 6, RoundingMode.HALF_UP));
        this.latestPriceDescText.setText(d.b0.c.l.j("$", Double.valueOf(AmountFormatter.roundDouble(quoteItem.price, 2))));
        this.increaseText.setText(AmountFormatter.formatPercent(quoteItem.diff, 2, true));
        // A change of exactly 0.0 counts with the rises and gets the red background. Only negative
        // changes get green.
        this.increaseText.setBackgroundResource(quoteItem.diff >= 0.0d ? R.drawable.bg_rect_red : R.drawable.bg_rect_green);
        // Listeners are rebuilt on every bind because a recycled holder is rebound to other items,
        // and each listener keeps the item it was built with.
        this.starIcon.setOnClickListener(new ItemStarClickListener(this.fragment, quoteItem));
        this.starIcon.setImageResource(quoteItem.favorite ? R.drawable.ic_star_selected : R.drawable.ic_star_unselected);
        view.setOnClickListener(new ItemClickListener(this.fragment, quoteItem));
    }

    public MarketQuotesViewHolder(View view, QuotesFragment quotesFragment) {
        super(view);
        this.contentView = view;
        this.fragment = quotesFragment;
        this.starIcon = (ImageView) view.findViewById(R.id.iv_star);
        View findViewById = view.findViewById(R.id.tv_quotes_coin);
        this.coinText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_quotes_reference);
        this.referenceText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_quotes_trading_desc);
        this.tradingDescText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_quotes_latest_price);
        this.latestPriceText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_quotes_latest_price_desc);
        this.latestPriceDescText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_quotes_increase);
        this.increaseText = (TextView) findViewById6;
    }
}
