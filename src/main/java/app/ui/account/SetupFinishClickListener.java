/*
 * Click handler that finishes ImportWalletOptionFragment's activity without calling setResult. The
 * caller therefore gets whatever result code the activity already holds, which is RESULT_CANCELED
 * unless something set it earlier.
 */
package app.ui.account;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class SetupFinishClickListener implements View.OnClickListener {
    public final ImportWalletOptionFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = ImportWalletOptionFragment.defaultFlag;
        Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        // requireActivity throws IllegalStateException if the click arrives after the fragment has
        // detached.
        fragment.requireActivity().finish();
    }

    public SetupFinishClickListener(ImportWalletOptionFragment fragment) {
        this.fragment = fragment;
    }
}
