/*
 * Hides the fragment's vMask by setting it to INVISIBLE (4), which keeps its layout space, then
 * returns v_2.a. A null vMask leads to l.l with the name and a thrown null.
 */
package app.ui.liquidity;

import android.view.View;

import d.b0.b.a;
import d.b0.c.l;
import d.b0.c.m_2;
import d.v_2;

public final class HideMaskLambda extends m_2 implements a<v_2> {
    public final RemoveLiquidityFragment this$0;

    public HideMaskLambda(RemoveLiquidityFragment removeLiquidityFragment) {
        super(0);
        this.this$0 = removeLiquidityFragment;
    }

    @Override // d.b0.b.a
    public v_2 b() {
        View view = this.this$0.vMask;
        if (view != null) {
            view.setVisibility(4);
            return v_2.a;
        }
        l.l("vMask");
        throw null;
    }
}
