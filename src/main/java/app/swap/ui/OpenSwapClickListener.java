package app.swap.ui;

import android.view.View;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

import app.transaction.detail.TransListFragment;

/**
 * Opens the transaction list screen in a container activity, with no arguments.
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
        final q.p.b.r_2 activity = fragment.D0();
        d.b0.c.l.d(activity, "requireActivity()");
        // The trailing 4 tells the default-argument helper to use its default for the omitted
        // argument, which is passed as null.
        FragmentContainerActivity.Companion.start$default(companion, activity, d.b0.c.z_2.a(TransListFragment.class), null, 4);
    }
}
