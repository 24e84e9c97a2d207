package app.swap.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback, passed by ConfirmClickListener as the dismissal action of
 * authentication, that sets the fragment's mask view to INVISIBLE. It throws Kotlin's
 * uninitialized-property exception if vMask is unassigned when invoked.
 */
public final class HideMaskOnDismiss extends Lambda implements Function0 {

    public final SwapFragment fragment;

    public HideMaskOnDismiss(SwapFragment swapFragment) {
        super(0);
        this.fragment = swapFragment;
    }

    @Override
    public Object invoke() {
        View view = this.fragment.vMask;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
