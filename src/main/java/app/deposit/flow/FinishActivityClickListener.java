package app.deposit.flow;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final DepositContainerFragment fragment;

    @Override
    public final void onClick(View it) {
        q.p.b.m_2 fragment = this.fragment;
        int INITIAL_FLAG = DepositContainerFragment.INITIAL_FLAG;
        d.b0.c.l.e(fragment, "this$0");
        // Finishes the host activity itself, so every fragment in it closes, not just this one.
        fragment.D0().finish();
    }

    public FinishActivityClickListener(DepositContainerFragment fragment) {
        this.fragment = fragment;
    }
}
