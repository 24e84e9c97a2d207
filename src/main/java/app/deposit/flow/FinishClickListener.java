/*
 * Click handler that finishes the activity hosting its DepositNftFragment; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package app.deposit.flow;

import d.b0.c.l;
import android.view.View;


// CS:OFF MagicNumber FOR 4 LINES
public final class FinishClickListener implements View.OnClickListener {
    public final DepositNftFragment fragment;
    public FinishClickListener(DepositNftFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View it) {
        DepositNftFragment fragment = this.fragment;

        l.e(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
