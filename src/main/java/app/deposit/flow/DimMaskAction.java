/*
 * Callback given to GasPopupHelper by DepositNftFragment. Invoking it sets the fragment's vMask to
 * View.INVISIBLE (4), which hides the mask but keeps its layout space.
 */
package app.deposit.flow;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DimMaskAction extends Lambda implements Function0 {
    public final DepositNftFragment this$0;

    @Override
    public Object invoke() {
        View view = this.this$0.vMask;
        // vMask is bound in onViewReady; invoking this earlier throws.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        view.setVisibility(4);
        return Unit.INSTANCE;
    }

    public DimMaskAction(DepositNftFragment depositNftFragment) {
        super(0);
        this.this$0 = depositNftFragment;
    }
}
