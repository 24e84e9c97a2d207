/*
 * Opens a popup menu of fee tokens under the SwapFeeFragment's token label. Each token becomes one
 * item titled by its symbol. The map from each item to its token goes to a
 * TokenMenuItemClickListener, which applies the pick.
 */
package app.nft.attribute;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class TokenPopupClickListener implements View.OnClickListener {
    public final SwapFeeFragment dialog;
    public final List tokens;

    public TokenPopupClickListener(SwapFeeFragment swapFeeFragment, List list) {
        this.dialog = swapFeeFragment;
        this.tokens = list;
    }

    @Override
    public final void onClick(View view) {
        SwapFeeFragment dialog = this.dialog;
        List tokens = this.tokens;
        FragmentActivity activity = dialog.requireActivity();
        TextView tvToken = dialog.tokenText;
        if (tvToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvToken");
            throw null;
        }
        // The menu is anchored to the token label, so it opens next to the text it updates; that
        // label must already be bound.
        PopupMenu menu = new PopupMenu(activity, tvToken);
        menu.getMenu().clear();
        // With an empty list, no listener is set and no menu is shown, so the tap has no effect.
        if (!tokens.isEmpty()) {
            // Keys are the MenuItem objects themselves, so two tokens with the same symbol still
            // map to their own entries. LinkedHashMap keeps the menu's order.
            Map map = new LinkedHashMap<>();
            for (TokenWithPrice price : (List<TokenWithPrice>) tokens) {
                MenuItem item = menu.getMenu().add(price.getToken().getSymbol());
                Intrinsics.checkNotNullExpressionValue(item, "item");
                map.put(item, price);
            }
            menu.setOnMenuItemClickListener(new TokenMenuItemClickListener(map, menu, dialog));
            menu.show();
        }
    }
}
