/*
 * Creates one QuotesViewHolder per row from the item_quotes_item layout, handing each the fragment
 * so row and star clicks can reach it.
 */
package app.market.quotes;

import androidx.fragment.app.FragmentActivity;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import d.b0.c.l;

import org.meltanor.walletv3.R;

/**
 * List adapter for the favourite quotes rows.
 */
public final class QuotesAdapter2 extends BaseListAdapter<QuoteItem> {

  public final FavoriteQuotesFragment fragment;

  @Override
  public BaseViewHolder<QuoteItem> onCreateViewHolder(ViewGroup parent) {
    l.e(parent, "parent");
    // attachToRoot is false because the list attaches the row itself; the parent is passed only so
    // the row gets matching layout params.
    View view = inflater.inflate(R.layout.item_quotes_item, parent, false);
    return new QuotesViewHolder(view, fragment);
  }

  public QuotesAdapter2(FavoriteQuotesFragment fragmentRef, FragmentActivity parentRef) {
    super(parentRef);
    this.fragment = fragmentRef;
  }
}
