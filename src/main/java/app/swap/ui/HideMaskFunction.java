/*
 * Kotlin no-argument function that makes the fragment's mask view invisible and returns Unit; if
 * the mask field is still unset, the method ends by throwing.
 */
package app.swap.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.view.View;

public final class HideMaskFunction extends Lambda<Unit> implements Function0<Unit> {
    public final SwapFragment fragment;

    public HideMaskFunction(SwapFragment swapFragment) {
        super(0);
        this.fragment = swapFragment;
    }

    @Override
    public Unit invoke() {
        View maskView = this.fragment.vMask;
        if (maskView != null) {
            // 4 is View.INVISIBLE rather than GONE, so hiding the mask does not shift the
            // surrounding layout.
            maskView.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
