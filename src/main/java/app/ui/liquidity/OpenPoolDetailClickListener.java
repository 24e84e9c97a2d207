/*
 * Opens AddLiquidityFragment inside FragmentContainerActivity for the token pair of the clicked
 * LpOperationViewItem, passing both token ids in a Bundle.
 */
package app.ui.liquidity;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.meltanor.walletv3.activity.FragmentContainerActivity;

public final class OpenPoolDetailClickListener implements View.OnClickListener {
    public final LiquidityFragment arg$0;
    public final LpOperationViewItem arg$1;

    public OpenPoolDetailClickListener(LiquidityFragment liquidityListFragment, LpOperationViewItem liquidityItem) {
        this.arg$0 = liquidityListFragment;
        this.arg$1 = liquidityItem;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.arg$0;
        LpOperationViewItem liquidityItem = this.arg$1;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(liquidityItem, "$item");
        AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The id of tokenA goes under key id_1 and the id of tokenB under id_2, and the reader of
        // the bundle must use the same keys. For example, tokens with ids 3 and 7 give id_1=3 and
        // id_2=7, so swapping the keys would swap the pair's order.
        long id = liquidityItem.tokenA.getId();
        long id2 = liquidityItem.tokenB.getId();
        // Objects.requireNonNull throws NullPointerException if the Companion is null.
        // requireActivity above has already thrown if the fragment was detached.
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(requireActivity, "activity");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        KClass fragmentClass = Reflection.getOrCreateKotlinClass(AddLiquidityFragment.class);
        Bundle bundle = new Bundle();
        bundle.putLong("id_1", id);
        bundle.putLong("id_2", id2);
        launcher.start(requireActivity, fragmentClass, bundle);
    }
}
