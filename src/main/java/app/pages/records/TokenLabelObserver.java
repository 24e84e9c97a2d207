/*
 * Passes target's l method the lp_token string from the view model's context each time a value
 * arrives; the LiquidityPosition is never read, though the cast still throws ClassCastException
 * for any other type.
 */
package app.pages.records;

import app.repository.LiquidityPosition;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel;

public final class TokenLabelObserver implements q.s.g0 {
    public final q.s.d0 target;
    public final TokenL2AssetViewModel viewModel;

    public TokenLabelObserver(q.s.d0 target, TokenL2AssetViewModel viewModel) {
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object o) {
        q.s.f0 target = this.target;
        TokenL2AssetViewModel viewModel = this.viewModel;
        LiquidityPosition position = (LiquidityPosition) o;
        d.b0.c.l.e(target, "$this_apply");
        d.b0.c.l.e(viewModel, "this$0");
        // Read again on every value rather than stored once.
        String string = viewModel.context.getString(R.string.lp_token);
        d.b0.c.l.d(string, "context.getString(stringRes)");
        target.l(string);
    }
}
