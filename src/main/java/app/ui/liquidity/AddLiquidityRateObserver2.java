/*
 * Builds a rate label of the form 1<symbol of tokenA>=<rate><symbol of the other token> from a
 * pair of entered amounts. It does so only when the input taken from $this_apply.inputState names
 * a pool without liquidity. With no input state, no input, no pool, or a pool that has liquidity,
 * a passes nothing to $this_deferredLiveDataOf.
 */
package app.ui.liquidity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;
import app.livedata.d0;
import app.livedata.g0;

public final class AddLiquidityRateObserver2 implements g0 {
    public final AddLiquidityViewModel1 $this_apply;
    public final d0 $this_deferredLiveDataOf;

    public AddLiquidityRateObserver2(AddLiquidityViewModel1 addLiquidityViewModel1, d0 d0Var) {
        this.$this_apply = addLiquidityViewModel1;
        this.$this_deferredLiveDataOf = d0Var;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        // The pair's first value is the tokenA amount and second the other token's amount, as the
        // division below shows.
        AccountPagePair pair = (AccountPagePair) obj;
        Result2<LiquidityInput> result = this.$this_apply.inputState.d();
        LiquidityInput input;
        if (result == null) {
            input = null;
        } else {
            input = CommonUtils.getDataOrNull(result);
        }
        if (input != null) {
            PoolInfo pool = input.pool;
            // Without liquidity in the pool, the rate comes from the entered amounts
            if (pool != null && !pool.hasLiquidity) {
                Token tokenA = input.tokenA;
                Token token = pool.getOtherToken(tokenA);
                BigDecimal first = (BigDecimal) pair.first;
                BigDecimal second = (BigDecimal) pair.second;
                String s;
                // If either amount is zero, the label becomes 1A=0B instead, which also keeps
                // divide from seeing a zero divisor.
                if (first.compareTo(BigDecimal.ZERO) != 0 && second.compareTo(BigDecimal.ZERO) != 0) {
                    // Rate is second / first to 10 decimal places with HALF_DOWN, e.g. first 4 and
                    // second 10 give 2.5000000000 before formatting with 6 as the decimals
                    // argument.
                    BigDecimal decimal = second.divide(first, 10, RoundingMode.HALF_DOWN);
                    String rate = CommonUtils.formatDecimal(decimal, 6, null, 2);
                    s = new StringBuilder().append('1').append(tokenA.getSymbol()).append('=').append(rate)
                            .append(token.getSymbol()).toString();
                } else {
                    s = new StringBuilder().append('1').append(tokenA.getSymbol()).append("=0")
                            .append(token.getSymbol()).toString();
                }
                // Both branches reach this call, so whenever the pool checks pass, a label is
                // handed on even if the amounts are zero.
                this.$this_deferredLiveDataOf.l(s);
            }
        }
    }
}
