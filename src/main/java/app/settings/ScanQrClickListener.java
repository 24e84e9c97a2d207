/*
 * On click, shows the fragment's vMask and then opens the popup from getChangeLanguagePopup,
 * anchored to the fragment's root view.
 */
package app.settings;

import android.view.View;

import app.gas.popup.ChangeLanguagePopupHelper;
import app.gas.popup.BaseSelectPopup;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanQrClickListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public ScanQrClickListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TokenSettingsFragment fragment = this.fragment;
        View anchor = fragment.getView();
        // getView is null before the view is created or after it is destroyed; then the click does
        // nothing and the mask stays as it was.
        if (anchor != null) {
            View mask = fragment.vMask;
            if (mask == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            // Made visible (0 is View.VISIBLE) before the popup opens; MaskHideAction sets it back
            // to 4.
            mask.setVisibility(0);
            BaseSelectPopup popup = (ChangeLanguagePopupHelper) fragment.getChangeLanguagePopup();
            FragmentActivity activity = fragment.requireActivity();
            popup.show(activity, anchor);
        }
    }
}
