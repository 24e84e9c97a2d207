/*
 * Kotlin no-argument function that hides the fragment's mask view and returns Unit.
 * ShowConfirmClickListener passes it to the popup helper together with the token selection
 * callback.
 */
package app.swap.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.view.View;

public final class HideMaskAction extends Lambda<Unit> implements Function0<Unit> {
    public final SwapFragment fragment;

    public HideMaskAction(SwapFragment swapFragment) {
        super(0);
        this.fragment = swapFragment;
    }

    @Override
    public Unit invoke() {
        View maskView = this.fragment.vMask;
        if (maskView != null) {
            // Visibility 4 is View.INVISIBLE, so the mask keeps its layout space while hidden.
            maskView.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
