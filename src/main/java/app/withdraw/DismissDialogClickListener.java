/*
 * Click handler that closes the fragment's popup window by calling dismiss on it.
 */
package app.withdraw;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final FastWithdrawFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.getPopupWindow().dismiss();
    }

    public DismissDialogClickListener(FastWithdrawFragment fragment) {
        this.fragment = fragment;
    }
}
