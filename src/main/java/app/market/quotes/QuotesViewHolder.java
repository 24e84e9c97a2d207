/*
 * Fills one quote row from a QuoteItem: name, 24h volume, latest rate, price, change percentage
 * and favourite star, and wires the star and row clicks back to the fragment. The views are looked
 * up once in the constructor and reused across binds, so bind has to set every view it touches to
 * avoid showing data from an earlier item.
 */
package app.market.quotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;
import app.ui.liquidity.AmountFormatter;

import d.b0.c.l;

import java.math.BigDecimal;

import org.meltanor.walletv3.R;

/**
 * View holder for one row of the favourite quotes list.
 */
public final class QuotesViewHolder extends BaseViewHolder<QuoteItem> {

  public final TextView tvTradingDesc;

  public final TextView tvLatestPrice;

  public final TextView tvLatestPriceDesc;

  public final TextView tvIncrease;

  public final TextView tvReference;

  public final TextView tvCoin;

  public final ImageView ivStar;

  public final FavoriteQuotesFragment fragment;

  public final View contentView;

  @Override
  public void bind(QuoteItem item, View view) {
    ivStar.setActivated(item.favorite);
    TextView tvCoin = this.tvCoin;
    tvCoin.setText(item.renderName);
    TextView tvReference = this.tvReference;
    // Cleared on every bind so a reused row never keeps text from an earlier item.
    tvReference.setText("");
    TextView tvTradingDesc = this.tvTradingDesc;
    StringBuilder sb = new StringBuilder();
    sb.append(fragment.getString(R.string.volume_24h));
    sb.append(' ');
    // The cast drops any fraction, e.g. a volume of 1234.9 shows as 1234.
    sb.append((int) item.value24);
    tvTradingDesc.setText(sb.toString());
    TextView tvLatestPrice = this.tvLatestPrice;
    // Built from the rate's decimal text rather than from a binary floating value, so the
    // BigDecimal holds the digits that text shows, e.g. 0.1 instead of its long binary expansion.
    BigDecimal valueOf = new BigDecimal(String.valueOf(item.rate));
    tvLatestPrice.setText(AmountFormatter.formatDecimalDefaults(valueOf, 6, null, 2));
    tvLatestPriceDesc.setText(l.j("$", AmountFormatter.roundDouble(item.price, 2)));
    tvIncrease.setText(AmountFormatter.formatPercent(item.diff, 2, true));
    TextView tvIncrease = this.tvIncrease;
    // A change of exactly 0.0 is grouped with gains and gets the red background; only negative
    // changes get green.
    int increaseBackground = item.diff >= 0.0 ? R.drawable.bg_rect_red : R.drawable.bg_rect_green;
    tvIncrease.setBackgroundResource(increaseBackground);
    // Listeners are replaced on each bind so a reused holder acts on the item it now shows, not
    // the one it first showed.
    ivStar.setOnClickListener(new FavoriteClickListener(fragment, item));
    ImageView ivStar = this.ivStar;
    int starIcon = item.favorite ? R.drawable.ic_star_selected : R.drawable.ic_star_unselected;
    ivStar.setImageResource(starIcon);
    view.setOnClickListener(new ItemClickListener2(fragment, item));
  }

  @Override
  public void onItemRecycled(View itemView) {
    // Nothing is released on recycle; texts and listeners are overwritten by the next bind.
    l.e(itemView, "itemView");
  }

  public QuotesViewHolder(View contentViewRef, FavoriteQuotesFragment fragmentRef) {
    super(contentViewRef);
    // contentView and fragment are set first; each lookup below is cast and stored with no
    // fallback, so every id must exist in the row layout.
    this.contentView = contentViewRef;
    this.fragment = fragmentRef;
    View view = contentViewRef;
    View findViewById = view.findViewById(R.id.iv_star);
    l.d(findViewById, "contentView.findViewById(R.id.iv_star)");
    this.ivStar = (ImageView) findViewById;
    View findViewById2 = view.findViewById(R.id.tv_quotes_coin);
    l.d(findViewById2, "contentView.findViewById(R.id.tv_quotes_coin)");
    this.tvCoin = (TextView) findViewById2;
    View findViewById3 = view.findViewById(R.id.tv_quotes_reference);
    l.d(findViewById3, "contentView.findViewById(R.id.tv_quotes_reference)");
    this.tvReference = (TextView) findViewById3;
    View findViewById4 = view.findViewById(R.id.tv_quotes_trading_desc);
    l.d(findViewById4, "contentView.findViewById…d.tv_quotes_trading_desc)");
    this.tvTradingDesc = (TextView) findViewById4;
    View findViewById5 = view.findViewById(R.id.tv_quotes_latest_price);
    l.d(findViewById5, "contentView.findViewById…d.tv_quotes_latest_price)");
    this.tvLatestPrice = (TextView) findViewById5;
    View findViewById6 = view.findViewById(R.id.tv_quotes_latest_price_desc);
    l.d(findViewById6, "contentView.findViewById…quotes_latest_price_desc)");
    this.tvLatestPriceDesc = (TextView) findViewById6;
    View findViewById7 = view.findViewById(R.id.tv_quotes_increase);
    l.d(findViewById7, "contentView.findViewById(R.id.tv_quotes_increase)");
    this.tvIncrease = (TextView) findViewById7;
  }
}
