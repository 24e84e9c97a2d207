package app.ui.account;

import android.view.View;

import d.b0.c.l;

public final class ReceiveNavigateBackListener implements View.OnClickListener {
    public final ReceivePaymentFragment fragment;

    public ReceiveNavigateBackListener(ReceivePaymentFragment receivePaymentFragment) {
        this.fragment = receivePaymentFragment;
    }

    /**
     * Back calls finish() on what requireActivity() returns rather than popping a fragment, and sets no result
     * first.
     */
    @Override
    public final void onClick(View view) {
        ReceivePaymentFragment receivePaymentFragment = this.fragment;
        ReceivePaymentFragment.Companion companion = ReceivePaymentFragment.Companion;
        l.e(receivePaymentFragment, "this$0");
        receivePaymentFragment.requireActivity().finish();
    }
}
