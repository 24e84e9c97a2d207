/*
 * Callback that hides the CancelListNftDialog2 mask. CancelListingCoroutine passes it to
 * ApproveHelper.authenticate alongside the password-result callback.
 */
package app.nft.attribute;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaskHideCallback extends Lambda implements Function0 {
    public final CancelListNftDialog2 this$0;

    public MaskHideCallback(CancelListNftDialog2 cancelListNftDialog2) {
        super(0);
        this.this$0 = cancelListNftDialog2;
    }

    @Override
    public Object invoke() {
        View vMask = this.this$0.vMask;
        if (vMask != null) {
            // 8 is View.GONE, so the mask also stops taking layout space.
            vMask.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
