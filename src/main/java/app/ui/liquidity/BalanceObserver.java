/*
 * Turns a successful token balance result into amount-plus-symbol text for liveData.l. Any other
 * result is ignored, so the last shown balance stays.
 */
package app.ui.liquidity;

import app.data.result.Result2;
import app.repository.TokenBalance;
import app.util.CommonUtils;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class BalanceObserver implements g0 {
    public final d0 liveData;

    public BalanceObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Success) {
            TokenBalance balance = (TokenBalance) ((Result2.Success) result).data;
            StringBuilder builder = new StringBuilder();
            // The amount goes through CommonUtils.appendFormattedDecimal with 6, 2 and a space
            // character, and then the token symbol is appended to the same builder.
            CommonUtils.appendFormattedDecimal(balance.amount, 6, null, 2, builder, ' ');
            liveData.l(builder.append(balance.token.getSymbol()).toString());
        }
    }
}
