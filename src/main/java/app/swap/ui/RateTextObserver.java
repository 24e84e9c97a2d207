/*
 * Builds the exchange rate line for the mediator from each SwapQuote: "1", then the input token
 * symbol that CommonUtils appends with '=', then the estimated rate, then the output token symbol.
 * A null quote, or a rate that d.b0.c.l.a matches against BigDecimal.ZERO, gives the text_none
 * string from the view model's context instead.
 */
package app.swap.ui;

import java.math.RoundingMode;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.liquidity.AmountFormatter;
import app.util.CommonUtils;

import java.math.BigDecimal;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

public final class RateTextObserver implements Observer {
    public final MediatorLiveData mediator;
    public final SwapViewModel1 viewModel;

    public RateTextObserver(MediatorLiveData mediator, SwapViewModel1 swapViewModel1) {
        this.mediator = mediator;
        this.viewModel = swapViewModel1;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = this.mediator;
        SwapViewModel1 swapViewModel1 = this.viewModel;
        SwapQuote swapQuote = (SwapQuote) o;
        String str;
        d.b0.c.l.e(liveData, "$this_apply");
        d.b0.c.l.e(swapViewModel1, "this$0");
        if (swapQuote == null || d.b0.c.l.a(swapQuote.estimateRate, BigDecimal.ZERO)) {
            str = swapViewModel1.getContext().getString(R.string.text_none);
        } else {
            // The builder starts with the character '1', because the line states the rate for one
            // unit of the input token.
            StringBuilder newBuilderChar = CommonUtils.newBuilderChar('1');
            CommonUtils.appendTokenSymbolChar(swapQuote.tokenIn, newBuilderChar, '=');
            BigDecimal estimateRate = swapQuote.estimateRate;
            d.b0.c.l.d(estimateRate, "it.estimateRate");
            // The rate goes through formatDecimal with -1 and HALF_UP, and the output token symbol
            // is appended right after the number with no separator.
            str = newBuilderChar.append(AmountFormatter.formatDecimal(estimateRate, -1, RoundingMode.HALF_UP)).append(swapQuote.tokenOut.getSymbol()).toString();
        }
        liveData.setValue(str);
    }
}
