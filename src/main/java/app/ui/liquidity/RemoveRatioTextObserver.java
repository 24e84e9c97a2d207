/*
 * Builds the "1 token B = x token A" price line for the remove-liquidity screen from each Result2
 * of RemoveLiquidityMeta and sets it on the mediator. A Failure sets the text_none string. A
 * Success divides the pool amounts and formats the quotient, and any other kind is ignored.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;

import androidx.lifecycle.Observer;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.repository.LpTokenPair;
import app.channel.utils.result.Result2;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

public final class RemoveRatioTextObserver implements Observer {

    public final MediatorLiveData $this_apply;
    public final RemoveLiquidityViewModel viewModel;

    public RemoveRatioTextObserver(MediatorLiveData liveData, RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.$this_apply = liveData;
        this.viewModel = removeLiquidityViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Failure) {
            // The placeholder comes from the view model's context, so it follows that context's
            // locale.
            this.$this_apply.setValue(this.viewModel.context.getString(R.string.text_none));
        }
        if (result instanceof Result2.Success) {
            RemoveLiquidityMeta removeLiquidityMeta = (RemoveLiquidityMeta) ((Result2.Success) result).data;
            LpTokenPair liquidityPairInfo = removeLiquidityMeta.lpComplete;
            Token tokenA = liquidityPairInfo.tokenA;
            Token tokenB = liquidityPairInfo.tokenB;
            String format = null;
            // Price of one token B expressed in token A, only when the price is valid
            BigDecimal computeRealTimePrice = (!removeLiquidityMeta.hasValidPrice ? null : removeLiquidityMeta.amountA.divide(removeLiquidityMeta.amountB, Math.max(tokenA.getDecimals(), removeLiquidityMeta.findUserPosition().tokenB.getDecimals()), RoundingMode.HALF_DOWN));
            if (computeRealTimePrice != null) {
                // The exact quotient is reformatted for display, passing 6 and HALF_UP to
                // AmountFormatter.
                format = AmountFormatter.formatDecimal(computeRealTimePrice, 6, java.math.RoundingMode.HALF_UP);
            }
            // Symbols follow the numbers with no spaces, so symbols TKB and TKA with price 150
            // give "1TKB=150TKA".
            this.$this_apply.setValue(new StringBuilder().append('1').append(tokenB.getSymbol()).append('=').append(format).append(tokenA.getSymbol()).toString());
        }
    }
}
