/*
 * Shows each string emitted by an observed LiveData in the remove-liquidity fragment's
 * tvAvailableAmountB text view.
 */
package app.ui.liquidity;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableBalanceObserver implements Observer {
    public final RemoveLiquidityFragment fragment;

    public AvailableBalanceObserver(RemoveLiquidityFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityFragment removeLiquidityFragment = this.fragment;
        String str = (String) obj;
        RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
        TextView textView = removeLiquidityFragment.tvAvailableAmountB;
        if (textView != null) {
            textView.setText(str);
        } else {
            // Reached when tvAvailableAmountB is still null, so the observer must not fire before
            // the fragment assigns that view. The throw null after it only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("tvAvailableB");
            throw null;
        }
    }
}
