/*
 * On click, opens TransDetailFragment in FragmentContainerActivity with the clicked swap row's
 * record as its argument, the same launch path OpenRecordClickListener uses for liquidity rows.
 */
package app.transaction.detail;

import android.os.Bundle;
import android.view.View;

import app.transaction.view.DepositWithdrawItem;
import org.meltanor.walletv3.activity.FragmentContainerActivity;

/**
 * 币币兑换 点击交易记录触发事件
 */
public final class OpenRecordItemClickListener implements View.OnClickListener {

    public final SwapRecordFragment fragment;
    public final DepositWithdrawItem item;

    public OpenRecordItemClickListener(SwapRecordFragment fragment, DepositWithdrawItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        SwapRecordFragment fragment = this.fragment;
        DepositWithdrawItem item = this.item;

        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        android.app.Activity activity = fragment.requireActivity();

        kotlin.reflect.KClass targetClass = d.b0.c.z_2.a(TransDetailFragment.class);
        Bundle args = new Bundle();
        // The record is stored under "record", the same key OpenRecordClickListener uses.
        args.putParcelable("record", item.record);

        launcher.start(activity, targetClass, args);
    }
}
