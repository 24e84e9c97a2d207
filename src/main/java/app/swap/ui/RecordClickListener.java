/*
 * Opens the transaction detail screen for one record when its row is clicked. It asks
 * FragmentContainerActivity's companion to start from the fragment's activity, passing
 * TransDetailFragment as the class to show and a bundle that carries the item's record.
 */
package app.swap.ui;

import kotlin.reflect.KClass;

import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;
import android.view.View;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

import app.transaction.detail.TransDetailFragment;
import app.transaction.view.DepositWithdrawItem;

public final class RecordClickListener implements View.OnClickListener {
    public final SwapFragment fragment;
    public final DepositWithdrawItem item;

    public RecordClickListener(final SwapFragment fragment, final DepositWithdrawItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        final SwapFragment fragment = this.fragment;
        final DepositWithdrawItem item = this.item;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(item, "$item");
        final FragmentContainerActivity.Companion companion = FragmentContainerActivity.Companion;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        final FragmentActivity activity = fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        final KClass fragmentClass = d.b0.c.z_2.a(TransDetailFragment.class);
        final Bundle bundle = new Bundle();
        // "record" is the only key in the bundle, so any screen reading it must use the same key.
        // putParcelable requires the record to be Parcelable.
        bundle.putParcelable("record", item.record);
        companion.start(activity, fragmentClass, bundle);
    }
}
