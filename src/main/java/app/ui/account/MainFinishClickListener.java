/*
 * Click handler that calls finish on the activity returned by D0 of the
 * PaymentCodeGenerateFragment it was built with.
 */
package app.ui.account;

import android.view.View;

public final class MainFinishClickListener implements View.OnClickListener {
    public final PaymentCodeGenerateFragment fragment;

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 fragment = this.fragment;
        PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
        // This finishes the whole hosting activity, so every fragment it holds goes away together.
        fragment.D0().finish();
    }

    public MainFinishClickListener(PaymentCodeGenerateFragment fragment) {
        this.fragment = fragment;
    }
}
