/*
 * Turns the result of loading swap metadata into the exchange-rate label text on the target live
 * data. A failure, a success without liquidity pair data, or a pair whose isValid is false all
 * yield the localized none text. Otherwise the rate is the pool's amount of the other token
 * divided by its amount of tokenIn. It is shown as one unit of the input token equal to that many
 * units of the other token.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

public final class ExchangeRateObserver implements Observer {
    public final MediatorLiveData target;
    public final SwapViewModel1 viewModel;

    public ExchangeRateObserver(final MediatorLiveData target, final SwapViewModel1 viewModel) {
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
        // Any other result, including null, matches neither instanceof test and leaves the target
        // unchanged.
        if (result instanceof Result2.Failure) {
            target.setValue(viewModel.getContext().getString(R.string.text_none));
        }
        if (result instanceof Result2.Success) {
            final Result2.Success success = (Result2.Success) result;
            final SwapMetaData metaData = (SwapMetaData) success.data;
            final SwapLpMeta lpMeta = metaData.lpMeta;
            String text;
            if (lpMeta != null) {
                final Token tokenIn = metaData.tokenIn;
                d.b0.c.l.e(tokenIn, "tokenIn");
                BigDecimal rate;
                if (!lpMeta.isValid) {
                    rate = null;
                } else {
                    final BigDecimal otherAmount = lpMeta.getOtherAmountOf(tokenIn);
                    final BigDecimal amount = lpMeta.getAmountOf(tokenIn);
                    final int decimalsA = lpMeta.lpComplete.tokenA.getDecimals();
                    final int decimalsB = lpMeta.lpComplete.tokenB.getDecimals();
                    // The scale is the larger of the two tokens' decimal counts, so decimals 6 and
                    // 18 give 18 digits and neither side's precision is cut. The divisor cannot be
                    // zero here, because isValid requires both pool amounts to be non-zero. For
                    // example, a tokenIn amount of 4 and an other amount of 10 give 2.5 at scale
                    // 18.
                    rate = otherAmount.divide(amount, decimalsA < decimalsB ? decimalsB : decimalsA,
                            RoundingMode.HALF_DOWN);
                }
                if (rate != null) {
                    final SwapMetaData data = (SwapMetaData) success.data;
                    final Token token = data.tokenIn;
                    final Token otherToken = data.lpMeta.getOtherToken(token);
                    // Shown as "1<tokenIn>=<rate><other token>"
                    final StringBuilder builder = new StringBuilder().append('1');
                    builder.append(token.getSymbol()).append('=');
                    text = builder.append(AmountFormatter.formatDecimal(rate, 6, RoundingMode.HALF_UP)).append(otherToken.getSymbol()).toString();
                } else {
                    text = viewModel.getContext().getString(R.string.text_none);
                }
            } else {
                text = viewModel.getContext().getString(R.string.text_none);
            }
            target.setValue(text);
        }
    }
}
