/*
 * Builds the pool price label for the remove-liquidity screen from each meta result. A Failure
 * shows the none text; a Success divides the meta's amount B by its amount A and formats the
 * quotient into a "1<A symbol>=<price><B symbol>" string on the output. Any other result type
 * changes nothing.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

import app.channel.utils.result.Result2;
import app.repository.LpTokenPair;
import app.util.CommonUtils;

/**
 * Maps the remove-liquidity meta result to the price text "1A=xB".
 */
public final class RemovePriceObserver implements Observer {
    public final MediatorLiveData output;
    public final RemoveLiquidityViewModel viewModel;

    public RemovePriceObserver(MediatorLiveData c0Var, RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.output = c0Var;
        this.viewModel = removeLiquidityViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        MutableLiveData output = this.output;
        RemoveLiquidityViewModel removeLiquidityViewModel = this.viewModel;
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Result2.Failure) {
            output.setValue(removeLiquidityViewModel.context.getString(R.string.text_none));
        }
        if (result2 instanceof Result2.Success) {
            RemoveLiquidityMeta removeLiquidityMeta = (RemoveLiquidityMeta) ((Result2.Success) result2).value;
            LpTokenPair pool = removeLiquidityMeta.lpComplete;
            Token token = pool.tokenA;
            Token token2 = pool.tokenB;
            BigDecimal price;
            // The hasValidPrice flag controls the division; when it is false, both price and str
            // stay null.
            if (!removeLiquidityMeta.hasValidPrice) {
                price = null;
            } else {
                BigDecimal amountB = removeLiquidityMeta.amountB;
                BigDecimal amountA = removeLiquidityMeta.amountA;
                // The division scale is the larger of two decimal counts: token A's and that of
                // tokenB from findUserPosition().
                int decimals = token.getDecimals();
                int decimals2 = removeLiquidityMeta.findUserPosition().tokenB.getDecimals();
                if (decimals < decimals2) {
                    decimals = decimals2;
                }
                // For example, amountB 250 and amountA 3 at scale 6 give 83.333333, rounded
                // HALF_DOWN at the sixth digit; formatDecimal then receives 6 and HALF_UP.
                price = amountB.divide(amountA, decimals, RoundingMode.HALF_DOWN);
            }
            str = price != null ? AmountFormatter.formatDecimal(price, 6, java.math.RoundingMode.HALF_UP) : null;
            output.setValue(CommonUtils.newBuilderChar('1')
                    .append(token.getSymbol())
                    .append('=')
                    .append(str)
                    .append(token2.getSymbol())
                    .toString());
        }
    }
}
