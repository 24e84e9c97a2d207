/*
 * Copies each emitted string into the tvAvailableAmountA text view of RemoveLiquidityFragment.
 */
package app.ui.liquidity;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableTokenAObserver implements Observer {
    public final RemoveLiquidityFragment arg$0;

    public AvailableTokenAObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.arg$0 = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityFragment removeLiquidityFragment = this.arg$0;
        String str = (String) obj;
        RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
        Intrinsics.checkNotNullParameter(removeLiquidityFragment, "this$0");
        TextView textView = removeLiquidityFragment.tvAvailableAmountA;
        // If the view field is still null, Intrinsics throws an
        // UninitializedPropertyAccessException naming tvAvailableA, so this observer must only
        // receive values after the fragment has bound its views. The throw null after that call is
        // never reached.
        if (textView != null) {
            textView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvAvailableA");
            throw null;
        }
    }
}
