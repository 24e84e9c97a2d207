/*
 * Shows the account's balance of the input token on the target live data, built from the formatted
 * decimal amount and the token's symbol. A failed load gives the localized none text. A successful
 * one reads getMatchingLayerBalance, which reports zero when the layer holds no tokenIn.
 */
package app.swap.ui;

import java.math.RoundingMode;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

import app.channel.utils.result.Result2;

public final class TokenBalanceObserver implements Observer {
    public final MediatorLiveData target;
    public final SwapViewModel1 viewModel;

    public TokenBalanceObserver(final MediatorLiveData target, final SwapViewModel1 viewModel) {
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(final Object o) {
        final MutableLiveData target = this.target;
        final SwapViewModel1 viewModel = this.viewModel;
        final Result2 result = (Result2) o;
        d.b0.c.l.e(target, "$this_apply");
        d.b0.c.l.e(viewModel, "this$0");
        // Any other result, including null, leaves the previous text in place.
        if (result instanceof Result2.Failure) {
            target.setValue(viewModel.getContext().getString(R.string.text_none));
        }
        if (result instanceof Result2.Success) {
            final TokenBalance balance = ((SwapMetaData) ((Result2.Success) result).data).getMatchingLayerBalance();
            // Uses amountDecimal and the symbol of the balance's token, which
            // getMatchingLayerBalance always sets to tokenIn itself.
            target.setValue(d.b0.c.l.j(AmountFormatter.formatDecimal(balance.amountDecimal, -1, RoundingMode.HALF_UP), balance.token.getSymbol()));
        }
    }
}
