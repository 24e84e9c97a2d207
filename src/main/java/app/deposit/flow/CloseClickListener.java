/*
 * Click handler that finishes the whole activity hosting a DepositFragment, not just the fragment.
 */
package app.deposit.flow;

import d.b0.c.l;
import android.view.View;


public final class CloseClickListener implements View.OnClickListener {
    public final DepositFragment fragment;

    public CloseClickListener(DepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public final void onClick(View view) {
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        DepositFragment hostFragment = this.fragment;
        l.e(hostFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        hostFragment.requireActivity().finish();
    }
}
