/*
 * On each new input string, tells the view model that the input changed, then hands a new
 * InputChangedCoroutine for that view model to a launch call. The string is cast but its value is
 * never read.
 */
package app.swap.ui;

import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

public final class InputChangedObserver implements q.s.g0 {
    public final SwapViewModel1 viewModel;

    public InputChangedObserver(final SwapViewModel1 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(final Object o) {
        final SwapViewModel1 viewModel = this.viewModel;
        final String input = (String) o;
        d.b0.c.l.e(viewModel, "this$0");
        viewModel.onInputChanged();
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), m.a.q0.b, 0, new InputChangedCoroutine(viewModel, null), 2, null);
    }
}
