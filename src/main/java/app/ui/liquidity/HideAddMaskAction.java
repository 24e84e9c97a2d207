package app.ui.liquidity;

import android.view.View;

/**
 * Function for hiding the window mask of the add-liquidity page.
 */
public final class HideAddMaskAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * The fragment whose window mask is hidden.
     */
    public final AddLiquidityFragment fragment;

    public HideAddMaskAction(AddLiquidityFragment addLiquidityFragment) {
        super(0);
        this.fragment = addLiquidityFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = this.fragment.vMask;
        if (view != null) {
            // The value 4 is View.INVISIBLE, so the mask keeps its layout space. A missing view
            // throws through the late-init check.
            view.setVisibility(4);
            return kotlin.Unit.INSTANCE;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
