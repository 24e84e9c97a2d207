package app.swap.ui;

import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

import app.wallet.core.data.result.Result2;

public final class SwapRefreshListener implements r.h.a.b.c.e.f {
    public final SwapFragment fragment;

    @Override
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        SwapFragment fragment = this.fragment;
        SwapViewModel1 model = fragment.getViewModel();
        model.resetInputs();
        Result2.Loading loading = Result2.Loading.INSTANCE;
        model.tokenInBalanceSource.l(loading);
        model.pairsSource.l(loading);
        // reload in the view model's scope on a background dispatcher
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), m.a.q0.b, 0, new SwapRefreshTask(model, null), 2, null);
    }

    public SwapRefreshListener(SwapFragment fragment) {
        this.fragment = fragment;
    }
}
