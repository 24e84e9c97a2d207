/*
 * Zero-argument lambda on an NftWithdrawFragment. Kind 0 starts a scan through the fragment's
 * scanLauncher with no input, kind 1 makes vMask visible and kind 2 makes it gone. Each returns
 * Unit, and other kinds throw NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.withdraw.NftWithdrawFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanMaskAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public ScanMaskAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i == 0) {
            ActivityResultLauncher<Void> launcher = ((NftWithdrawFragment) this.owner).scanLauncher;
            if (launcher != null) {
                // Single-argument launch, so no launch options are given.
                launcher.launch(null);
                return Unit.INSTANCE;
            }
            // Reached only when the lateinit launcher is unset. This call throws.
            Intrinsics.throwUninitializedPropertyAccessException("scanLauncher");
            throw null;
        } else if (i == 1) {
            View view = ((NftWithdrawFragment) this.owner).vMask;
            if (view != null) {
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        } else if (i == 2) {
            View view2 = ((NftWithdrawFragment) this.owner).vMask;
            if (view2 != null) {
                // 8 is View.GONE, so the hidden mask frees its layout space.
                view2.setVisibility(8);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        } else {
            throw null;
        }
    }
}
