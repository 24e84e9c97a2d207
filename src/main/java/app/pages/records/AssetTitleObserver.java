/*
 * Casts each received value to TokenBalance and passes target's l method the result of d.b0.c.l.j
 * applied to the token's symbol and the assets string from the view model's context. The string is
 * looked up on every call, not kept.
 */
package app.pages.records;

import app.repository.TokenBalance;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel;

public final class AssetTitleObserver implements q.s.g0 {
    public final q.s.d0 target;
    public final TokenL2AssetViewModel viewModel;

    public AssetTitleObserver(q.s.d0 target, TokenL2AssetViewModel viewModel) {
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        TokenL2AssetViewModel viewModel = this.viewModel;
        TokenBalance tokenBalance = (TokenBalance) o;
        d.b0.c.l.e(target, "$this_apply");
        d.b0.c.l.e(viewModel, "this$0");
        target.l(d.b0.c.l.j(tokenBalance.token.getSymbol(), viewModel.context.getString(R.string.assets)));
    }
}
