/*
 * Tap handler that hands a new ReloadCoroutine for its SwapFeeFragment to a helper, together with
 * the fragment's view lifecycle scope.
 */
package app.nft.attribute;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    public final SwapFeeFragment dialog;

    public ReloadClickListener(SwapFeeFragment swapFeeFragment) {
        this.dialog = swapFeeFragment;
    }

    @Override
    public final void onClick(View view) {
        SwapFeeFragment dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // getViewLifecycleOwner throws IllegalStateException when the fragment's view does not
        // exist, so a tap only works while the view is live.
        LifecycleOwner owner = dialog.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new ReloadCoroutine(dialog, null), 3, null);
    }
}
