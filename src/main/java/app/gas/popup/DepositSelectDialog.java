/*
 * Shows a popup that offers two deposit options, built on BaseSelectPopup. The constructor builds
 * one SelectItem per option, pairing a localized title with a DepositOptionClickHandler whose
 * index picks the deposit mode. The overridden hooks give the base class the item list, the title
 * string and the row layout. OptionViewHolder binds each row: it shows the item's text and
 * attaches an ItemSelectClickListener tied to this dialog.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseViewHolder;

import d.b0.c.l;

import java.util.List;

import org.meltanor.walletv3.R;

public final class DepositSelectDialog extends BaseSelectPopup<String> {
   public final int layoutRes;
   public final List<SelectItem<String>> options;
   public final int titleRes;

   public DepositSelectDialog(Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
      super(activity, onDismiss);
      l.e(activity, "activity");
      l.e(onDismiss, "onDismiss");
      // Array position matches handler index: slot 0 holds the ERC20 title with handler 0, and
      // slot 1 holds the NFT title with handler 1.
      SelectItem<String>[] items = new SelectItem[2];
      String title = activity.getString(R.string.deposit_erc20);
      l.d(title, "activity.getString(R.string.deposit_erc20)");
      items[0] = new SelectItem<String>(title, new DepositOptionClickHandler(0, activity));
      title = activity.getString(R.string.deposit_nft);
      l.d(title, "activity.getString(R.string.deposit_nft)");
      items[1] = new SelectItem<String>(title, new DepositOptionClickHandler(1, activity));
      this.options = d.x.i.F(items);
      this.titleRes = R.string.deposit;
      this.layoutRes = R.layout.item_select_item_text;
   }

   @Override
   public BaseViewHolder<SelectItem<String>> bindItemView(View contentView) {
      l.e(contentView, "contentView");
      return new OptionViewHolder(contentView);
   }

   @Override
   public int itemLayoutId() {
      return this.layoutRes;
   }

   @Override
   public List<SelectItem<String>> items() {
      return this.options;
   }

   @Override
   public int titleResId() {
      return this.titleRes;
   }

   /**
    * Row holder for the layout returned by itemLayoutId. It looks up tv_title once in the
    * constructor, so each bind only sets text and a listener.
    */
   public final class OptionViewHolder extends BaseViewHolder<SelectItem<String>> {
      public final TextView titleView;

      public OptionViewHolder(View contentView) {
         super(contentView);
         View v = contentView.findViewById(R.id.tv_title);
         l.d(v, "contentView.findViewById(R.id.tv_title)");
         this.titleView = (TextView)v;
      }

      @Override
      public void bind(SelectItem<String> item, View view) {
         l.e(item, "item");
         l.e(view, "view");
         // The row text comes from item.data, and the click listener receives both the item and
         // the enclosing dialog.
         this.titleView.setText((CharSequence)item.data);
         view.setOnClickListener(new ItemSelectClickListener(item, DepositSelectDialog.this));
      }

      /**
       * Recycling needs no cleanup here; only the argument check runs.
       */
      @Override
      public void onItemRecycled(View itemView) {
         l.e(itemView, "itemView");
      }
   }
}
