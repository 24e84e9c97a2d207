/*
 * Click handler that finishes the activity hosting a PrivateKeyBackupFragment. No result code is
 * set here.
 */
package app.ui.account;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class CloseScreenClickListener2 implements View.OnClickListener {
    public final PrivateKeyBackupFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        // requireActivity throws IllegalStateException if the click lands after the fragment has
        // detached.
        fragment.requireActivity().finish();
    }

    public CloseScreenClickListener2(PrivateKeyBackupFragment fragment) {
        this.fragment = fragment;
    }
}
