/*
 * Click handler that finishes the activity hosting the TransferL1Fragment, which ends the whole
 * screen and not just the fragment.
 */
package app.transfer.ui;

import d.b0.c.l;
import android.view.View;


public final class FinishClickListener2 implements View.OnClickListener {
    public final TransferL1Fragment fragment;

    public FinishClickListener2(TransferL1Fragment transferL1Fragment) {
        this.fragment = transferL1Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferL1Fragment hostFragment = this.fragment;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        l.e(hostFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        hostFragment.requireActivity().finish();
    }
}
