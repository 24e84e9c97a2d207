/*
 * Maps a TokenBalance to d.b0.c.l.j of its token symbol and the assets string, read through the
 * view model's getContext() on every call; AssetTitleObserver builds the same pair for
 * TokenL2AssetViewModel.
 */
package app.pages.records;

import app.repository.TokenBalance;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.records.TokenL1AssetViewModel;

public final class TitleMapper implements androidx.arch.core.util.Function {
    public final TokenL1AssetViewModel viewModel;

    public TitleMapper(TokenL1AssetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        TokenL1AssetViewModel viewModel = this.viewModel;
        TokenBalance tokenBalance = (TokenBalance) o;
        d.b0.c.l.e(viewModel, "this$0");
        return d.b0.c.l.j(tokenBalance.token.getSymbol(), viewModel.getContext().getString(R.string.assets));
    }
}
