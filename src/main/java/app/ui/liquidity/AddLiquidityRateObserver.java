/*
 * Rebuilds the add-liquidity rate line each time the entered amount pair changes, reading the
 * current liquidity result from the view model. It writes to the rate mediator only when pair
 * metadata exists and the pair is not inverted. Inverted pairs, missing metadata and missing
 * results leave the line unchanged.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.common.AccountPagePair;
import app.common.result.Result2;
import app.util.CommonUtils;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

public final class AddLiquidityRateObserver implements Observer {
    public final AddLiquidityViewModel1 viewModel;
    public final MediatorLiveData rateMediator;

    public AddLiquidityRateObserver(AddLiquidityViewModel1 viewModel, MediatorLiveData rateMediator) {
        this.viewModel = viewModel;
        this.rateMediator = rateMediator;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.rateMediator;
        AccountPagePair accountPagePair = (AccountPagePair) obj;
        Result2<LiquidityMeta> d2 = this.viewModel.liquidityResult.getValue();
        LiquidityMeta liquidityMeta = d2 == null ? null : FormatUtils.unwrap(d2);
        if (liquidityMeta != null) {
            PairMetadata pairMetadata = liquidityMeta.pairMetadata;
            if (pairMetadata != null && !pairMetadata.inverted) {
                Token token = liquidityMeta.baseToken;
                Token otherToken = pairMetadata.otherToken(token);
                BigDecimal first = (BigDecimal) accountPagePair.first;
                BigDecimal second = (BigDecimal) accountPagePair.second;
                String string;
                // Rate of the entered amounts, or 0 when either amount is zero
                if (first.compareTo(BigDecimal.ZERO) != 0 && second.compareTo(BigDecimal.ZERO) != 0) {
                    // compareTo rather than equals also treats 0.00 as zero, and the zero check
                    // keeps divide from throwing ArithmeticException. The first amount is divided
                    // by the second to 10 places, rounding half down: 3 over 2 gives 1.5000000000,
                    // which is then shown to 6 decimals.
                    BigDecimal rate = first.divide(second, 10, RoundingMode.HALF_DOWN);
                    String formatted = FormatUtils.format(rate, 6, null, 2);
                    // Appends the other token's symbol, '=', the formatted rate and the base
                    // token's symbol to the builder.
                    string = CommonUtils.newBuilderChar('1').append(otherToken.getSymbol()).append('=').append(formatted).append(token.getSymbol()).toString();
                } else {
                    string = CommonUtils.newBuilderChar('1').append(otherToken.getSymbol()).append("=0").append(token.getSymbol()).toString();
                }
                mutableLiveData.setValue(string);
            }
        }
    }
}
