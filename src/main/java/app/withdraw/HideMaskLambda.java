/*
 * Zero-argument callback that makes ClassicWithdrawFragment's mask view invisible and returns
 * Unit.
 */
package app.withdraw;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskLambda extends Lambda<Unit> implements Function0<Unit> {
    public final ClassicWithdrawFragment fragment;

    public HideMaskLambda(ClassicWithdrawFragment classicWithdrawFragment) {
        super(0);
        this.fragment = classicWithdrawFragment;
    }

    @Override
    public Unit invoke() {
        // Visibility 4 is View.INVISIBLE, so the mask keeps its layout space. An unbound vMask
        // throws Kotlin's uninitialized-property exception instead.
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
