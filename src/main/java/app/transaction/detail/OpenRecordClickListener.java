/*
 * On click, opens TransDetailFragment in FragmentContainerActivity with the clicked liquidity
 * row's record as its argument.
 */
package app.transaction.detail;

import android.os.Bundle;
import android.view.View;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

/**
 * 添加/删除流动性 点击交易记录触发事件
 */
public final class OpenRecordClickListener implements View.OnClickListener {

    public final LiquidityRecordFragment fragment;
    public final RecordWithIcon item;

    public OpenRecordClickListener(LiquidityRecordFragment fragment, RecordWithIcon item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        LiquidityRecordFragment fragment = this.fragment;
        RecordWithIcon item = this.item;

        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        android.app.Activity activity = fragment.requireActivity();

        kotlin.reflect.KClass targetClass = d.b0.c.z_2.a(TransDetailFragment.class);
        Bundle args = new Bundle();
        // Only the inner record goes into the Bundle, under "record"; the row's icons, operation
        // text and color are not passed.
        args.putParcelable("record", item.viewItem.record);

        launcher.start(activity, targetClass, args);
    }

}
