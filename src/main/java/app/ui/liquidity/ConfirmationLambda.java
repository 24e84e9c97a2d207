package app.ui.liquidity;

import app.transaction.component.TxComponentRemoveLiquidity;
import app.ui.loadlist.BaseFragment;
import d.b0.b.l;
import d.v_2;
import m.a.q0;
import app.livedata.w_2;

/**
 * Runs after the confirmation answer. Only true starts the removal.
 */
public final class ConfirmationLambda extends d.b0.c.m_2 implements l<Boolean, v_2> {
    public final TxComponentRemoveLiquidity $helper;
    public final RemoveLiquidityFragment this$0;

    public ConfirmationLambda(RemoveLiquidityFragment removeLiquidityFragment, TxComponentRemoveLiquidity txComponentRemoveLiquidity) {
        super(1);
        this.this$0 = removeLiquidityFragment;
        this.$helper = txComponentRemoveLiquidity;
    }

    @Override // d.b0.b.l
    public v_2 f(Boolean bool) {
        if (bool.booleanValue()) {
            // Loading is shown before the job starts so it covers the whole authorisation.
            BaseFragment.showLoading(this.this$0, false, null, 3, null);
            w_2 viewLifecycleOwner = this.this$0.P();
            RemoveLiquidityFragment removeLiquidityFragment = this.this$0;
            // The job runs in a scope derived from P(), so it is tied to that owner rather than to
            // this callback.
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), q0.b, 0, new PopupAuthCoroutine(removeLiquidityFragment, this.$helper, null), 2, null);
        }
        return v_2.a;
    }
}
