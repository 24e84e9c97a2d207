/*
 * Offers a two-entry select popup for one account address: transfer and withdraw. The constructor
 * builds both entries, each pairing a localized title with an ActionSelectHandler that holds the
 * activity and address. BaseSelectPopup then pulls the entries, the row layout and the row holder
 * through the overridden items, itemLayoutId and bindItemView hooks. ItemHolder fills each row's
 * title and routes its click through an ItemSelectListener tied to that row's item and this popup.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseViewHolder;

import java.util.List;

import org.meltanor.walletv3.R;

public final class AccountActionPopup extends BaseSelectPopup<String> {
    /**
     * Returned as the title resource, while initContent hides the title view itself.
     */
    public final int emptyTextRes;
    public final List<SelectItem<String>> items;
    public final int layoutRes;

    /**
     * Row holder for the item_select_item_text layout; it finds tv_title once, at construction.
     */
    public final class ItemHolder extends BaseViewHolder<SelectItem<String>> {
        public final TextView titleView;

        public ItemHolder(View contentView) {
            super(contentView);
            d.b0.c.l.e(AccountActionPopup.this, "this$0");
            d.b0.c.l.e(contentView, "contentView");
            View findViewById = contentView.findViewById(R.id.tv_title);
            d.b0.c.l.d(findViewById, "contentView.findViewById(R.id.tv_title)");
            this.titleView = (TextView) findViewById;
        }

        @Override // app.ui.BaseViewHolder
        public void bind(SelectItem<String> item, View view) {
            d.b0.c.l.e(item, "item");
            d.b0.c.l.e(view, "view");
            this.titleView.setText((CharSequence) item.title);
            // A fresh listener is attached on every bind, so a reused row view always clicks
            // through to the item it currently shows, not an earlier one.
            view.setOnClickListener(new ItemSelectListener(item, AccountActionPopup.this));
        }

        @Override // app.ui.BaseViewHolder
        public void onItemRecycled(View itemView) {
            d.b0.c.l.e(itemView, "itemView");
        }
    }

    public AccountActionPopup(Activity activity, String address, d.b0.b.a<d.v_2> onDismiss) {
        super(activity, onDismiss);
        d.b0.c.l.e(activity, "activity");
        d.b0.c.l.e(address, "address");
        d.b0.c.l.e(onDismiss, "onDismiss");
        String string = activity.getString(R.string.transfer);
        d.b0.c.l.d(string, "activity.getString(R.string.transfer)");
        String string2 = activity.getString(R.string.withdraw);
        d.b0.c.l.d(string2, "activity.getString(R.string.withdraw)");
        // Both entries share the activity and address; only the action index differs, 0 for
        // transfer and 1 for withdraw, matching the cases in ActionSelectHandler.
        this.items = d.x.i.F(new SelectItem(string, new ActionSelectHandler(0, activity, address)), new SelectItem(string2, new ActionSelectHandler(1, activity, address)));
        this.emptyTextRes = R.string.text_none;
        this.layoutRes = R.layout.item_select_item_text;
    }

    @Override // app.gas.popup.BaseSelectPopup
    public List<SelectItem<String>> items() {
        return this.items;
    }

    @Override // app.gas.popup.BaseSelectPopup
    public int titleResId() {
        return this.emptyTextRes;
    }

    @Override // app.gas.popup.BaseSelectPopup
    public int itemLayoutId() {
        return this.layoutRes;
    }

    @Override // app.gas.popup.BaseSelectPopup
    public BaseViewHolder<SelectItem<String>> bindItemView(View contentView) {
        d.b0.c.l.e(contentView, "contentView");
        return new ItemHolder(contentView);
    }

    @Override // app.gas.popup.BaseSelectPopup
    public void initContent(Activity activity, View contentView) {
        d.b0.c.l.e(activity, "activity");
        d.b0.c.l.e(contentView, "contentView");
        super.initContent(activity, contentView);
        View findViewById = contentView.findViewById(R.id.tv_title);
        d.b0.c.l.d(findViewById, "contentView.findViewById(R.id.tv_title)");
        ((TextView) findViewById).setVisibility(8);
    }
}
