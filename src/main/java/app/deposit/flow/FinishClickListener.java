package app.deposit.flow;

import android.view.View;

import d.b0.c.l;

// CS:OFF MagicNumber FOR 4 LINES
public final class FinishClickListener implements View.OnClickListener {
    public final DepositNftFragment fragment;
    public FinishClickListener(DepositNftFragment f) {
        this.fragment = f;
    }

    /**
     * Every click calls finish(), and nothing is checked or saved first.
     */
    @Override
    public final void onClick(View it) {
        q.p.b.m_2 fragment = this.fragment;

        l.e(fragment, "this$0");
        fragment.D0().finish();
    }
}
