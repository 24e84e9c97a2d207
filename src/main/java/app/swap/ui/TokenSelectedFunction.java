package app.swap.ui;

import org.meltanor.walletv3.app.data.Token;

/**
 * Called with the token picked in the popup; it starts the out-token prompt on the view lifecycle.
 */
public final class TokenSelectedFunction extends d.b0.c.m_2 implements d.b0.b.l {
    public final SwapFragment fragment;

    public TokenSelectedFunction(SwapFragment swapFragment) {
        super(1);
        this.fragment = swapFragment;
    }

    @Override
    public Object f(Object o) {
        Token token = (Token) o;
        d.b0.c.l.e(token, "token");
        q.s.w_2 owner = this.fragment.P();
        d.b0.c.l.d(owner, "viewLifecycleOwner");
        // The view lifecycle scope stops the prompt when the view is destroyed, even while the
        // fragment itself lives on.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(owner), m.a.q0.b, 0, new TokenOutSelectPrompt(this.fragment, token, null), 2, null);
        return d.v_2.a;
    }
}
