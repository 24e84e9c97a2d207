/*
 * On pull-to-refresh, clears the entered amounts and marks the input token balance and the record
 * list as loading. It then starts a SwapRefreshFlow on the view model to reload them.
 */
package app.swap.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

import app.channel.utils.result.Result2;

public final class SwapRefreshListener implements OnRefreshListener {
    public final SwapFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        SwapFragment fragment = this.fragment;
        SwapViewModel1 model = fragment.getViewModel();
        model.resetInputs();
        Result2.Loading loading = Result2.Loading.INSTANCE;
        // Posting Loading before the reload starts lets observers show progress until fresh
        // results replace it.
        model.tokenInBalanceSource.setValue(loading);
        model.recordsSource.setValue(loading);
        // reload in the view model's scope on a background dispatcher
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), m.a.q0.b, 0, new SwapRefreshFlow(model), 2, null);
    }

    public SwapRefreshListener(SwapFragment fragment) {
        this.fragment = fragment;
    }
}
