/*
 * Formats the minimum amount a swap quote guarantees into label text on the target live data. A
 * null quote gives the localized none text. Otherwise the text is built from the quote's decimal
 * minimum and a token symbol.
 */
package app.swap.ui;

import java.math.RoundingMode;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import app.ui.liquidity.AmountFormatter;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

public final class MinReceivedObserver implements Observer {
    public final MediatorLiveData target;
    public final SwapViewModel1 viewModel;

    public MinReceivedObserver(final MediatorLiveData target, final SwapViewModel1 viewModel) {
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(final Object o) {
        final MutableLiveData target = this.target;
        final SwapViewModel1 viewModel = this.viewModel;
        final SwapQuote quote = (SwapQuote) o;
        d.b0.c.l.e(target, "$this_apply");
        d.b0.c.l.e(viewModel, "this$0");
        String string;
        if (quote == null) {
            string = viewModel.getContext().getString(R.string.text_none);
        } else {
            final BigDecimal amountOutMin = quote.amountOutMinDecimal;
            d.b0.c.l.d(amountOutMin, "it.amountOutMinDecimal");
            // The symbol comes from tokenOut, not tokenIn, because the minimum is counted in the
            // token being received. The amount passed is the decimal form, amountOutMinDecimal,
            // with -1 and HALF_UP as the formatting arguments.
            string = d.b0.c.l.j(AmountFormatter.formatDecimal(amountOutMin, -1, RoundingMode.HALF_UP), quote.tokenOut.getSymbol());
        }
        target.setValue(string);
    }
}
