/*
 * Popup-menu handler for the report dialog: it looks up the tapped item in a caller-built map to
 * find a report reason, stores that reason on the dialog, shows it, and closes the menu.
 */
package app.nft.attribute;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.Map;

import app.nft.attribute.ReportNftDialog.Companion.ReportReason;

public final class ReasonMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final ReportNftDialog owner;

    public final Map<MenuItem, ReportReason> itemToReason;

    public final PopupMenu popupMenu;

    public ReasonMenuItemClickListener(ReportNftDialog owner, Map<MenuItem, ReportReason> itemToReason,
                                       PopupMenu popupMenu) {
        this.owner = owner;
        this.itemToReason = itemToReason;
        this.popupMenu = popupMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ReportReason reason = itemToReason.get(item);
        // An item missing from the map falls back to NONE, so the dialog never receives a null
        // reason.
        if (reason == null) {
            reason = ReportReason.NONE;
        }
        owner.selectedReason = reason;
        owner.showReason(reason);
        popupMenu.dismiss();
        // Returning true marks the click as consumed.
        return true;
    }
}
