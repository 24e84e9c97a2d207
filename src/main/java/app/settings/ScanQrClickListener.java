package app.settings;

import android.view.View;

import app.gas.popup.ChangeLanguagePopupHelper;
import app.client.core.ui.popup.PopupHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the language popup anchored to the fragment's anchor view and dims the screen behind it
 * with the mask.
 */
public final class ScanQrClickListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public ScanQrClickListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TokenSettingsFragment fragment = this.fragment;
        View anchor = fragment.c1;
        // Without the anchor view there is nothing to anchor the popup to, so the click does
        // nothing.
        if (anchor != null) {
            View mask = fragment.vMask;
            if (mask == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            // The mask is shown before the popup. The mask-hide actions set it back to invisible.
            mask.setVisibility(0);
            PopupHelper popup = (ChangeLanguagePopupHelper) fragment.changeLanguagePopup.getValue();
            q.p.b.r_2 activity = fragment.D0();
            popup.show(activity, anchor);
        }
    }
}
