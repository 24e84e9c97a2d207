/*
 * Handles a pick from the fee-token popup built by TokenPopupClickListener. The chosen MenuItem is
 * looked up in the map that listener built. Its symbol goes into the SwapFeeFragment's token
 * label, and its token becomes the fragment's selectedToken.
 */
package app.nft.attribute;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class TokenMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Map tokenMap;
    public final PopupMenu menu;
    public final SwapFeeFragment dialog;

    public TokenMenuItemClickListener(Map map, PopupMenu popupMenu, SwapFeeFragment swapFeeFragment) {
        this.tokenMap = map;
        this.menu = popupMenu;
        this.dialog = swapFeeFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Map tokenMap = this.tokenMap;
        PopupMenu menu = this.menu;
        SwapFeeFragment dialog = this.dialog;
        // An item missing from the map yields null and leaves both the label and the selection
        // unchanged.
        TokenWithPrice price = (TokenWithPrice) tokenMap.get(menuItem);
        if (price != null) {
            TextView tvToken = dialog.tokenText;
            if (tvToken == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvToken");
                throw null;
            }
            tvToken.setText(price.getToken().getSymbol());
            // Stores the plain token, not the TokenWithPrice wrapper that the map holds.
            dialog.selectedToken = price.getToken();
        }
        // The menu is dismissed and true is returned in every case, marking the click as handled.
        menu.dismiss();
        return true;
    }
}
