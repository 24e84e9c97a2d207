/*
 * Handles a click on one row of a token-balance list in a popup. It passes only the row's token,
 * not the whole balance, to the selection callback, and then dismisses the popup.
 */
package app.gas.popup;

import android.view.View;
import android.widget.PopupWindow;

import app.repository.TokenBalance;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountItemSelectClick implements View.OnClickListener {
    public final Function1 onSelect;
    public final TokenBalance item;
    public final PopupWindow popup;

    public AccountItemSelectClick(Function1 onSelect, TokenBalance item, PopupWindow popup) {
        this.onSelect = onSelect;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        Function1 onSelect = this.onSelect;
        TokenBalance item = this.item;
        PopupWindow popup = this.popup;
        Intrinsics.checkNotNullParameter(onSelect, "$onSelect");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(popup, "$popup");
        // The callback runs before dismiss, so the selection is delivered before any dismiss
        // listener on the window fires.
        onSelect.invoke(item.token);
        popup.dismiss();
    }
}
