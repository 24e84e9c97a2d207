/*
 * Opens TransDetailFragment in FragmentContainerActivity for one LiquidityRecord, handing over the
 * record's record field in a Bundle.
 */
package app.ui.liquidity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.transaction.detail.TransDetailFragment;
import app.transaction.view.LiquidityRecord;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.meltanor.walletv3.activity.FragmentContainerActivity;

public final class OpenRecordClickListener implements View.OnClickListener {
    public final LiquidityFragment arg$0;
    public final LiquidityRecord arg$1;

    public OpenRecordClickListener(LiquidityFragment liquidityListFragment, LiquidityRecord liquidityRecord) {
        this.arg$0 = liquidityListFragment;
        this.arg$1 = liquidityRecord;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.arg$0;
        LiquidityRecord liquidityRecord = this.arg$1;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(liquidityRecord, "$item");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        // requireActivity throws IllegalStateException if LiquidityFragment is no longer attached
        // when the click arrives.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        KClass fragmentClass = Reflection.getOrCreateKotlinClass(TransDetailFragment.class);
        Bundle bundle = new Bundle();
        // The value is stored under the key "record", so the record field must be Parcelable.
        // Whatever reads the bundle has to use that same key.
        bundle.putParcelable("record", liquidityRecord.record);
        launcher.start(requireActivity, fragmentClass, bundle);
    }
}
