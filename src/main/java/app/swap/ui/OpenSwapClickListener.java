package app.swap.ui;

import android.view.View;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

import app.transaction.detail.SwapRecordFragment;

/**
 * Opens the transaction list screen in a container activity, with no arguments.
 * The list is the swap records (SwapRecordFragment).
 */
public final class OpenSwapClickListener implements View.OnClickListener {
    public final SwapFragment fragment;

    public OpenSwapClickListener(final SwapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final SwapFragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        final FragmentContainerActivity.Companion companion = FragmentContainerActivity.Companion;
        final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        companion.start(activity, d.b0.c.z_2.a(SwapRecordFragment.class), null);
    }
}
