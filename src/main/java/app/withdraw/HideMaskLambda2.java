/*
 * Zero-argument callback that hides ClassicWithdrawFragment's mask view and returns Unit.
 */
package app.withdraw;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskLambda2 extends Lambda implements Function0<Unit> {
    public final ClassicWithdrawFragment fragment;

    public HideMaskLambda2(ClassicWithdrawFragment classicWithdrawFragment) {
        super(0);
        this.fragment = classicWithdrawFragment;
    }

    @Override
    public Unit invoke() {
        // Visibility 4 is View.INVISIBLE, so the mask still takes its layout space. If vMask was
        // never bound, Kotlin's uninitialized-property exception is thrown.
        View view = this.fragment.vMask;
        if (view != null) {
            view.setVisibility(4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
