/*
 * Given to the ConfirmDialog that DepositNftFragment builds. When invoked it sets vMask to
 * View.GONE (8), which removes the mask from layout; DimMaskAction uses INVISIBLE instead.
 */
package app.deposit.flow;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction5 extends Lambda implements Function0 {
    public final DepositNftFragment this$0;

    @Override
    public Object invoke() {
        View access$getVMask$p = this.this$0.vMask;
        // A vMask not yet bound by onViewReady makes this throw rather than skip.
        if (access$getVMask$p != null) {
            access$getVMask$p.setVisibility(8);
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
    }

    public HideMaskAction5(DepositNftFragment depositNftFragment) {
        super(0);
        this.this$0 = depositNftFragment;
    }
}
