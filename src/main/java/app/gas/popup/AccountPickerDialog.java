/*
 * Builds a two-entry selection popup that offers wallet creation and import, on top of
 * BaseSelectPopup. The constructor fixes the item list, title resource and row layout, and the
 * overrides hand them back to the base class. Each row is bound by WalletItemHolder, which shows
 * the item's label and forwards taps to ItemSelectClickListener together with the item and this
 * dialog.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.meltanor.walletv3.R;

public final class AccountPickerDialog extends BaseSelectPopup<String> {
    public final List<SelectItem<String>> items;
    public final int titleResId;
    public final int itemLayoutId;

    public AccountPickerDialog(Activity activity, Function0<Unit> onDismiss) {
        super(activity, onDismiss);
        // Array order sets list order: create is index 0 and import is index 1. The
        // WalletTypeAction ids 0 and 1 pick which setup mode opens.
        SelectItem<String>[] selectItems = new SelectItem[2];
        String createLabel = activity.getString(R.string.create_wallet);
        WalletTypeAction createAction = new WalletTypeAction(0, activity);
        selectItems[0] = new SelectItem<>(createLabel, createAction);
        String importLabel = activity.getString(R.string.import_wallet);
        WalletTypeAction importAction = new WalletTypeAction(1, activity);
        selectItems[1] = new SelectItem<>(importLabel, importAction);
        items = CollectionsKt.listOf(selectItems);
        titleResId = R.string.create_or_import_wallet;
        itemLayoutId = R.layout.item_select_item_text;
    }

    @Override
    public BaseViewHolder<SelectItem<String>> bindItemView(View contentView) {
        return new WalletItemHolder(contentView);
    }

    @Override
    public int itemLayoutId() {
        return itemLayoutId;
    }

    @Override
    public List<SelectItem<String>> items() {
        return items;
    }

    @Override
    public int titleResId() {
        return titleResId;
    }

    public final class WalletItemHolder extends BaseViewHolder<SelectItem<String>> {
        public final TextView titleView;

        @Override
        public void bind(SelectItem<String> item, View view) {
            // item.data is the localized label string passed as the first SelectItem argument in
            // the constructor.
            titleView.setText((CharSequence) item.data);
            AccountPickerDialog dialog = AccountPickerDialog.this;
            // A new listener is set on every bind, so a recycled row never keeps the previous
            // item's handler.
            view.setOnClickListener(new ItemSelectClickListener(item, dialog));
        }

        public WalletItemHolder(View contentView) {
            super(contentView);
            View view = contentView.findViewById(R.id.tv_title);
            titleView = (TextView) view;
        }

        @Override
        public void onItemRecycled(View itemView) {
            // nothing to set up
        }
    }
}
