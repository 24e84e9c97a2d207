/*
 * Drives the loading indicator of RemoveLiquidityFragment from a Result2 of
 * RemoveLiquidityConfirmData. On success it stores the payload in the fragment's inputWatcher
 * field, which ConfirmAddClickListener reads before confirming.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import app.ui.loadlist.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LiquidityStateObserver2 implements Observer {
    public final RemoveLiquidityFragment arg$0;

    public LiquidityStateObserver2(RemoveLiquidityFragment removeLiquidityFragment) {
        this.arg$0 = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityFragment removeLiquidityFragment = this.arg$0;
        Result2 result2 = (Result2) obj;
        RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
        Intrinsics.checkNotNullParameter(removeLiquidityFragment, "this$0");
        if (result2 instanceof Result2.Loading) {
            removeLiquidityFragment.showLoading();
        } else if (result2 instanceof Result2.Failure) {
            removeLiquidityFragment.hideLoading();
            String message = ((Result2.Failure) result2).exception.getMessage();
            if (message == null) {
                message = "unknown error";
            }
            removeLiquidityFragment.showToast(message, 0);
        } else if (result2 instanceof Result2.Success) {
            removeLiquidityFragment.hideLoading();
            removeLiquidityFragment.inputWatcher = (RemoveLiquidityConfirmData) ((Result2.Success) result2).data;
        }
    }
}
