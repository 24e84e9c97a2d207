/*
 * Bottom sheet for choosing how an NFT collection list is sorted and filtered: by time or trend
 * order, all or listed-only items, and fee token. The constructor inflates the layout, wraps it in
 * a full-width PopupWindow and looks up every option view, grouping them into sortViews,
 * listedViews and tokenViews. The current choice lives in filter. Click handlers replace it and
 * call updateFilter to repaint, CommitFilterClickListener passes it to onCommit, and closing the
 * window runs onDismiss through FilterDismissListener2.
 */
package app.gas.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.nft.ui.NFTByCollectionFilter;
import app.util.CommonUtils;

import d.b0.c.l;
import d.g0.g;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import d.x.i;

import java.util.List;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class FilterPopup {
  public final Activity activity;
  public final Button applyButton;
  /**
   * Mutable current selection. updateFilter only reads its argument, so callers assign this field
   * themselves before repainting, as the click handlers do.
   */
  public NFTByCollectionFilter filter;
  /**
   * Tokens searched by id in updateFilter and by symbol in the token click handlers; their symbols
   * decide which token view is lit.
   */
  public final List<TokenWithPrice> feeTokens;
  public final TextView listedAllView;
  public final TextView listedOnlyView;
  public final List<TextView> listedViews;
  public final Function1<NFTByCollectionFilter, Unit> onCommit;
  public final Function0<Unit> onDismiss;
  public final View popupView;
  public final PopupWindow popupWindow;
  public final Button resetButton;
  public final List<TextView> sortViews;
  public final Group tokenGroup;
  public final TextView tokenWbtcView;
  public final TextView tokenZksView;
  public final List<TextView> tokenViews;
  public final Context context;
  public final ImageView closeIcon;
  public final TextView timeAscView;
  public final TextView timeDescView;
  public final TextView tokenAllView;
  public final TextView tokenEthView;
  public final TextView tokenUsdtView;
  public final TextView trendAscView;
  public final TextView trendDescView;

  public FilterPopup(Activity activity, List<TokenWithPrice> feeTokens, Function1<? super NFTByCollectionFilter, Unit> onCommit, Function0<Unit> onDismiss) {
    l.e(activity, "activity");
    l.e(feeTokens, "feeTokens");
    l.e(onCommit, "onCommit");
    l.e(onDismiss, "onDismiss");
    this.activity = activity;
    this.feeTokens = feeTokens;
    this.onCommit = (Function1<NFTByCollectionFilter, Unit>) onCommit;
    this.onDismiss = onDismiss;
    this.context = activity.getApplicationContext();
    View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_filter_nft_col_home, null);
    l.d(inflate, "from(activity).inflate(R…ilter_nft_col_home, null)");
    this.popupView = inflate;
    // Width -1 and height -2 make the sheet match the parent's width and wrap its content's
    // height.
    PopupWindow createPopupWindow = CommonUtils.createPopupWindow(inflate, -1, -2, true, true);
    createPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    createPopupWindow.setOutsideTouchable(true);
    createPopupWindow.setTouchable(true);
    createPopupWindow.setAnimationStyle(R.style.ZKSPopup_Bottom);
    createPopupWindow.setOnDismissListener(new FilterDismissListener2(this));
    this.popupWindow = createPopupWindow;
    View findViewById = this.popupView.findViewById(R.id.iv_close);
    l.d(findViewById, "popupView.findViewById(R.id.iv_close)");
    this.closeIcon = (ImageView) findViewById;
    View findViewById2 = this.popupView.findViewById(R.id.tv_time_desc);
    l.d(findViewById2, "popupView.findViewById(R.id.tv_time_desc)");
    this.timeDescView = (TextView) findViewById2;
    View findViewById3 = this.popupView.findViewById(R.id.tv_time_asc);
    l.d(findViewById3, "popupView.findViewById(R.id.tv_time_asc)");
    this.timeAscView = (TextView) findViewById3;
    View findViewById4 = this.popupView.findViewById(R.id.tv_trend_desc);
    l.d(findViewById4, "popupView.findViewById(R.id.tv_trend_desc)");
    this.trendDescView = (TextView) findViewById4;
    View findViewById5 = this.popupView.findViewById(R.id.tv_trend_asc);
    l.d(findViewById5, "popupView.findViewById(R.id.tv_trend_asc)");
    this.trendAscView = (TextView) findViewById5;
    View findViewById6 = this.popupView.findViewById(R.id.tv_listed_all);
    l.d(findViewById6, "popupView.findViewById(R.id.tv_listed_all)");
    this.listedAllView = (TextView) findViewById6;
    View findViewById7 = this.popupView.findViewById(R.id.tv_listed_only);
    l.d(findViewById7, "popupView.findViewById(R.id.tv_listed_only)");
    this.listedOnlyView = (TextView) findViewById7;
    View findViewById8 = this.popupView.findViewById(R.id.tv_token_all);
    l.d(findViewById8, "popupView.findViewById(R.id.tv_token_all)");
    this.tokenAllView = (TextView) findViewById8;
    View findViewById9 = this.popupView.findViewById(R.id.tv_token_zks);
    l.d(findViewById9, "popupView.findViewById(R.id.tv_token_zks)");
    this.tokenZksView = (TextView) findViewById9;
    View findViewById10 = this.popupView.findViewById(R.id.tv_token_eth);
    l.d(findViewById10, "popupView.findViewById(R.id.tv_token_eth)");
    this.tokenEthView = (TextView) findViewById10;
    View findViewById11 = this.popupView.findViewById(R.id.tv_token_usdt);
    l.d(findViewById11, "popupView.findViewById(R.id.tv_token_usdt)");
    this.tokenUsdtView = (TextView) findViewById11;
    View findViewById12 = this.popupView.findViewById(R.id.tv_token_wbtc);
    l.d(findViewById12, "popupView.findViewById(R.id.tv_token_wbtc)");
    this.tokenWbtcView = (TextView) findViewById12;
    View findViewById13 = this.popupView.findViewById(R.id.btn_reset);
    l.d(findViewById13, "popupView.findViewById(R.id.btn_reset)");
    this.resetButton = (Button) findViewById13;
    View findViewById14 = this.popupView.findViewById(R.id.btn_apply);
    l.d(findViewById14, "popupView.findViewById(R.id.btn_apply)");
    this.applyButton = (Button) findViewById14;
    View findViewById15 = this.popupView.findViewById(R.id.g_token);
    l.d(findViewById15, "popupView.findViewById(R.id.g_token)");
    this.tokenGroup = (Group) findViewById15;
    // Each list holds one group of mutually exclusive options; updateFilter clears every view in
    // all three lists before it lights one per group.
    this.sortViews = i.F(new TextView[]{this.timeDescView, this.timeAscView, this.trendDescView, this.trendAscView});
    this.listedViews = i.F(new TextView[]{this.listedAllView, this.listedOnlyView});
    this.tokenViews = i.F(new TextView[]{this.tokenAllView, this.tokenZksView, this.tokenEthView, this.tokenUsdtView, this.tokenWbtcView});
    // The starting filter is built with mask 15, so all four values come from the class's declared
    // defaults and not from the arguments given.
    this.filter = new NFTByCollectionFilter(0L, false, null, null, 15);
  }

  /**
   * An orange background and orange text mark the chosen option; colors are read through the
   * application context.
   */
  public final void highlight(TextView textView) {
    textView.setBackgroundResource(R.drawable.bg_orange_with_edge_r10);
    textView.setTextColor(this.context.getColor(R.color.text_orange));
  }

  /**
   * A gray edge and black text restore an option to its unchosen look. highlight never clears
   * sibling views, so this must run first.
   */
  public final void unhighlight(TextView textView) {
    textView.setBackgroundResource(R.drawable.bg_rect_edge_gray_r10);
    textView.setTextColor(this.context.getColor(R.color.text_v2_black));
  }

  /**
   * Repaints the sheet for the given filter without storing it. Every option is reset first, and
   * then exactly one view is lit in each of the sort, listed and token groups, even when the
   * filter's values match none of them.
   */
  public final void updateFilter(NFTByCollectionFilter filter) {
    for (TextView textView : this.sortViews) {
      unhighlight(textView);
    }
    for (TextView textView : this.listedViews) {
      unhighlight(textView);
    }
    for (TextView textView : this.tokenViews) {
      unhighlight(textView);
    }
    // The token row is shown (0) only when isApproved is true and is otherwise gone (8), so in the
    // all-items mode the token choice stays lit but cannot be seen.
    this.tokenGroup.setVisibility(filter.isApproved ? 0 : 8);
    // Pairs sortBy with sort: time/desc, time/asc, star/desc and star/asc pick their views in that
    // order. Any other pair, such as a null sortBy, falls back to time descending.
    highlight(l.a(filter.sortBy, "time") && l.a(filter.sort, "desc") ? this.timeDescView : l.a(filter.sortBy, "time") && l.a(filter.sort, "asc") ? this.timeAscView : l.a(filter.sortBy, "star") && l.a(filter.sort, "desc") ? this.trendDescView : l.a(filter.sortBy, "star") && l.a(filter.sort, "asc") ? this.trendAscView : this.timeDescView);
    // isApproved true lights listed-only; false lights all.
    highlight(filter.isApproved ? this.listedOnlyView : this.listedAllView);
    // first fee token matching the filter's token id, if any
    TokenWithPrice tokenWithPrice = null;
    // Matches by id against filter.token; if no fee token has that id, tokenWithPrice stays null.
    for (TokenWithPrice token : this.feeTokens) {
      if (token.getId() == filter.token) {
        tokenWithPrice = token;
        break;
      }
    }
    // The matched token's symbol is checked against zks, eth, usdt and wbtc in that order, and a
    // null token or any other symbol lights the all-tokens view. E.g. a filter id that belongs to
    // the usdt fee token lights tokenUsdtView.
    TextView textView = g.h(tokenWithPrice == null ? null : tokenWithPrice.getSymbol(), "zks", true) ? this.tokenZksView : g.h(tokenWithPrice == null ? null : tokenWithPrice.getSymbol(), "eth", true) ? this.tokenEthView : g.h(tokenWithPrice == null ? null : tokenWithPrice.getSymbol(), "usdt", true) ? this.tokenUsdtView : g.h(tokenWithPrice != null ? tokenWithPrice.getSymbol() : null, "wbtc", true) ? this.tokenWbtcView : this.tokenAllView;
    highlight(textView);
  }
}
