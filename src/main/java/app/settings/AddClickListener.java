/*
 * Shows the account picker popup over the fragment's root view, after making the mask view visible
 * beneath it.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.gas.popup.AccountPickerDialog;
import app.gas.popup.BaseSelectPopup;

public final class AddClickListener implements View.OnClickListener {
    public final AccountManagementFragment fragment;

    public AddClickListener(AccountManagementFragment accountManagementFragment) {
        this.fragment = accountManagementFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountManagementFragment accountManagementFragment = this.fragment;
        AccountManagementFragment.Companion companion = AccountManagementFragment.Companion;
        d.b0.c.l.e(accountManagementFragment, "this$0");
        // If rootView is null, the tap is ignored: the mask stays hidden and no picker opens.
        View view2 = accountManagementFragment.rootView;
        if (view2 != null) {
            View view3 = accountManagementFragment.maskView;
            if (view3 == null) {
                d.b0.c.l.l("vMask");
                throw null;
            }
            // The mask becomes visible (0, View.VISIBLE) before the popup is shown.
            // AccountSelectionHandler sets the same view back to invisible.
            view3.setVisibility(0);
            // The picker comes from accountPicker.getValue() and is cast to AccountPickerDialog.
            // show receives the activity and rootView.
            BaseSelectPopup baseSelectPopup = (AccountPickerDialog) accountManagementFragment.accountPicker.getValue();
            FragmentActivity activity = accountManagementFragment.requireActivity();
            d.b0.c.l.d(activity, "requireActivity()");
            baseSelectPopup.show(activity, view2);
        }
    }
}
