package app.ui.liquidity;

import androidx.lifecycle.Observer;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.repository.LiquidityPairInfo;
import app.core.wallet.util.result.Result;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;
import app.livedata.d0;

/**
 * Builds the one-B-in-A price label from a RemoveLiquidityMeta Result. Failure posts text_none,
 * and other non-Success states post nothing.
 */
public final class RemoveRatioTextObserver implements Observer {

    public final d0 $this_apply;
    public final RemoveLiquidityViewModel viewModel;

    public RemoveRatioTextObserver(d0 liveData, RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.$this_apply = liveData;
        this.viewModel = removeLiquidityViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        if (result instanceof Result.Failure) {
            this.$this_apply.l(this.viewModel.context.getString(R.string.text_none));
        }
        if (result instanceof Result.Success) {
            RemoveLiquidityMeta removeLiquidityMeta = (RemoveLiquidityMeta) ((Result.Success) result).data;
            LiquidityPairInfo liquidityPairInfo = removeLiquidityMeta.lpComplete;
            Token tokenA = liquidityPairInfo.tokenA;
            Token tokenB = liquidityPairInfo.tokenB;
            String format = null;
            // Price of one token B expressed in token A, only when the price is valid
            BigDecimal computeRealTimePrice = (!removeLiquidityMeta.hasValidPrice ? null : removeLiquidityMeta.amountA.divide(removeLiquidityMeta.amountB, Math.max(tokenA.getDecimals(), removeLiquidityMeta.findUserPosition().slippage.getDecimals()), RoundingMode.HALF_DOWN));
            if (computeRealTimePrice != null) {
                format = AmountFormatter.formatDecimalDefaults$default(computeRealTimePrice, 6, null, 2);
            }
            // Parts are joined without spaces. When format is null, StringBuilder appends the text
            // "null".
            this.$this_apply.l(new StringBuilder().append('1').append(tokenB.getSymbol()).append('=').append(format).append(tokenA.getSymbol()).toString());
        }
    }
}
