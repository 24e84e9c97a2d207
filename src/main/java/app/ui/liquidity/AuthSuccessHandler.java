package app.ui.liquidity;

import app.transaction.component.LiquidityToken;
import d.a.a.a.w0.m.n1.c;
import app.livedata.w_2;

/**
 * Callback from the auth popup. It starts the add-liquidity coroutine only when auth succeeded;
 * false is ignored.
 */
public final class AuthSuccessHandler extends d.b0.c.m_2 implements d.b0.b.l<Boolean, d.v_2> {
    public final AddLiquidityFragment fragment;
    public final LiquidityToken token;

    public AuthSuccessHandler(AddLiquidityFragment addLiquidityFragment, LiquidityToken liquidityToken) {
        super(1);
        this.fragment = addLiquidityFragment;
        this.token = liquidityToken;
    }

    @Override
    public d.v_2 f(Boolean bool) {
        if (bool.booleanValue()) {
            AddLiquidityFragment addLiquidityFragment = this.fragment;
            w_2 viewLifecycleOwner = addLiquidityFragment.P();
            // The coroutine is bound to the view lifecycle owner, so it stops when the fragment's
            // view is destroyed.
            c.u1(q.s.m_2.b(viewLifecycleOwner), null, 0, new AddLiquidityPopupAuthContinuation(addLiquidityFragment, this.token, null), 3, null);
        }
        return d.v_2.a;
    }
}
