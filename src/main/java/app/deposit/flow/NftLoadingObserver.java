package app.deposit.flow;

import app.ui.loadlist.BaseFragment;

/**
 * Callback fired after the NFT authorization. It shows loading and then launches the NFT deposit
 * coroutine.
 */
public final class NftLoadingObserver extends d.b0.c.m_2 implements d.b0.b.l {
    public final DepositNftFragment fragment;
    public final NftDepositInfo request;

    @Override
    public Object f(Object o) {
        // False leaves the screen unchanged, so no loading is shown and no work starts.
        if ((Boolean) o) {
            BaseFragment.showLoading(fragment, false, null, 3, null);
            q.s.w_2 lifecycleOwner = fragment.P();
            // runs the NFT deposit work in the view lifecycle scope
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), m.a.q0.b, 0,
                    new DepositNftPopupAuth(fragment, request, null), 2, null);
        }
        return d.v_2.a;
    }

    public NftLoadingObserver(DepositNftFragment fragment, NftDepositInfo request) {
        super(1);
        this.fragment = fragment;
        this.request = request;
    }
}
