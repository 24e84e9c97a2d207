/*
 * Handles a click on a row backed directly by a Token. Unlike the TokenBalance variants, it passes
 * the whole item to onSelect and then dismisses the popup.
 */
package app.gas.popup;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.app.data.Token;

public final class TokenItemSelectClick implements View.OnClickListener {
    public final Function1 onSelect;
    public final Token item;
    public final PopupWindow popup;

    public TokenItemSelectClick(Function1 onSelect, Token item, PopupWindow popup) {
        this.onSelect = onSelect;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        Function1 onSelect = this.onSelect;
        Token item = this.item;
        PopupWindow popup = this.popup;
        Intrinsics.checkNotNullParameter(onSelect, "$onSelect");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(popup, "$popup");
        // The selection is delivered before dismissal, so any dismiss listener on the popup runs
        // only after onSelect has returned.
        onSelect.invoke(item);
        popup.dismiss();
    }
}
