/*
 * Handles a click on an asset row backed by a TokenBalance. It forwards the balance's token field
 * to onSelect and then closes the popup the row lives in.
 */
package app.gas.popup;

import android.view.View;
import android.widget.PopupWindow;

import app.repository.TokenBalance;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssetItemSelectClick implements View.OnClickListener {
    public final Function1 onSelect;
    public final TokenBalance item;
    public final PopupWindow popup;

    public AssetItemSelectClick(Function1 onSelect, TokenBalance item, PopupWindow popup) {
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
        // Selection comes first and dismissal second, so any dismiss listener on the window runs
        // only after onSelect has returned.
        onSelect.invoke(item.token);
        popup.dismiss();
    }
}
