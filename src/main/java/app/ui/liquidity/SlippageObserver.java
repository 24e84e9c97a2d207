/*
 * Writes each emitted string into the slippageText view of AddLiquidityFragment.
 */
package app.ui.liquidity;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SlippageObserver implements Observer {
    public final AddLiquidityFragment arg$0;

    public SlippageObserver(AddLiquidityFragment addLiquidityFragment) {
        this.arg$0 = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.arg$0;
        String str = (String) obj;
        AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;
        Intrinsics.checkNotNullParameter(addLiquidityFragment, "this$0");
        TextView textView = addLiquidityFragment.slippageText;
        // If slippageText is still null, Intrinsics throws an UninitializedPropertyAccessException
        // named tvSlippage, so values must arrive only after the fragment binds its views. The
        // throw null is never reached.
        if (textView != null) {
            textView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvSlippage");
            throw null;
        }
    }
}
