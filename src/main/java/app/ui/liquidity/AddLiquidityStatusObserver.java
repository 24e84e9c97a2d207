/*
 * Turns each observed Result2 into a price label for $this_deferredLiveDataOf. A Failure gives the
 * text_none string. A Success whose pool reports a price for tokenA gives 1<symbol of
 * tokenA>=<price><symbol of the other token>, and any other Success also falls back to text_none.
 * A result that is neither passes nothing.
 */
package app.ui.liquidity;

import java.math.BigDecimal;

import app.channel.utils.result.Result2;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;
import app.livedata.d0;
import app.livedata.g0;

public final class AddLiquidityStatusObserver implements g0 {
    public final d0 $this_deferredLiveDataOf;
    public final AddLiquidityViewModel1 $this_apply;

    public AddLiquidityStatusObserver(d0 d0Var, AddLiquidityViewModel1 addLiquidityViewModel1) {
        this.$this_deferredLiveDataOf = d0Var;
        this.$this_apply = addLiquidityViewModel1;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Failure) {
            this.$this_deferredLiveDataOf.l(this.$this_apply.context.getString(R.string.text_none));
        }
        if (result instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) result;
            LiquidityInput input = (LiquidityInput) success.data;
            PoolInfo pool = input.pool;
            BigDecimal decimal;
            String s;
            // The price is assigned inside the condition, so a null from getPrice takes the
            // text_none branch exactly like a missing pool.
            if (pool != null && (decimal = pool.getPrice(input.tokenA)) != null) {
                LiquidityInput current = (LiquidityInput) success.data;
                Token tokenA = current.tokenA;
                // current is the same success.data as input, so current.pool is the pool already
                // checked non-null above.
                Token token = current.pool.getOtherToken(tokenA);
                StringBuilder builder = new StringBuilder().append('1');
                builder.append(tokenA.getSymbol()).append('=');
                // The price is formatted with 6 as the decimals argument, the same as the rate
                // built from entered amounts.
                s = builder.append(CommonUtils.formatDecimal(decimal, 6, null, 2)).append(token.getSymbol()).toString();
            } else {
                s = this.$this_apply.context.getString(R.string.text_none);
            }
            this.$this_deferredLiveDataOf.l(s);
        }
    }
}
