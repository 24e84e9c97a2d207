/*
 * Click handler that finishes the activity hosting a PrivateKeyBackupFragment, closing the whole
 * screen.
 */
package app.ui.account;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class CloseScreenClickListener implements View.OnClickListener {
    public final PrivateKeyBackupFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.requireActivity().finish();
    }

    public CloseScreenClickListener(PrivateKeyBackupFragment fragment) {
        this.fragment = fragment;
    }
}
