package app.transfer.ui;

import android.view.View;

/**
 * Closes the host activity.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final TransferNftL2Fragment fragment;

    public FinishClickListener(TransferNftL2Fragment transferNftL2Fragment) {
        this.fragment = transferNftL2Fragment;
    }

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 owner = this.fragment;
        d.b0.c.l.e(owner, "this$0");
        owner.D0().finish();
    }
}
