/*
 * No-argument Kotlin callback that hides the TransferNftL2Fragment dim mask, throwing if the mask
 * view is not bound.
 */
package app.transfer.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction3 extends Lambda<Unit> implements Function0<Unit> {
    public final TransferNftL2Fragment fragment;

    @Override
    public Unit invoke() {
        View view = this.fragment.maskView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        // Set to INVISIBLE rather than GONE, so the layout around the mask does not shift.
        view.setVisibility(4);
        return Unit.INSTANCE;
    }

    public HideMaskAction3(TransferNftL2Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
