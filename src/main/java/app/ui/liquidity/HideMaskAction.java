/*
 * Hides the add-liquidity fragment's vMask; ShowAuthPopupAction passes it as the last callback to
 * the authentication popup.
 */
package app.ui.liquidity;

import android.view.View;

public final class HideMaskAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AddLiquidityFragment fragment;

    public HideMaskAction(AddLiquidityFragment addLiquidityFragment) {
        super(0);
        this.fragment = addLiquidityFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = this.fragment.vMask;
        // 4 is View.INVISIBLE, so the mask stops showing but keeps its layout space.
        view.setVisibility(4);
        return kotlin.Unit.INSTANCE;
    }
}
