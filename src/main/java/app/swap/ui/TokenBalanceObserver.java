package app.swap.ui;

import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

import app.model.result.Result;

/**
 * Publishes the input token's balance text from the metadata result.
 */
public final class TokenBalanceObserver implements q.s.g0 {
    public final q.s.d0 target;
    public final SwapViewModel1 viewModel;

    public TokenBalanceObserver(final q.s.d0 target, final SwapViewModel1 viewModel) {
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final void a(final Object o) {
        final q.s.f0 target = this.target;
        final SwapViewModel1 viewModel = this.viewModel;
        final Result result = (Result) o;
        d.b0.c.l.e(target, "$this_apply");
        d.b0.c.l.e(viewModel, "this$0");
        // Results that are neither Error nor Success, such as loading, leave the displayed value
        // unchanged.
        if (result instanceof Result.Error) {
            target.l(viewModel.context.getString(R.string.text_none));
        }
        if (result instanceof Result.Success) {
            // The matching balance is never null; an absent balance shows as zero.
            final TokenBalance balance = ((SwapMetaData) ((Result.Success) result).data).getMatchingLayerBalance();
            target.l(d.b0.c.l.j(AmountFormatter.format(balance.decimalBalance, 0, null, 3), balance.token.getSymbol()));
        }
    }
}
