/*
 * Click handler that finishes the activity hosting a MnemonicBackupFragment, closing the whole
 * screen rather than removing only the fragment.
 */
package app.ui.account;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final MnemonicBackupFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        fragment.requireActivity().finish();
    }

    public CloseDialogClickListener(MnemonicBackupFragment fragment) {
        this.fragment = fragment;
    }
}
