/*
 * Turns a token and layer-balance pair into that token's TokenBalance for its d0. It scans the
 * balances for the first TokenBalance whose token id equals the selected token's id. If none is
 * found, it builds a zero balance for the token instead.
 */
package app.transfer.ui;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.channel.utils.AccountPagePair;
import app.repository.LayerBalance;
import app.repository.TokenBalance;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

import org.meltanor.walletv3.app.data.Token;

public final class TokenBalanceLookupObserver implements g0 {
    public final d0 liveData;

    public TokenBalanceLookupObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        AccountPagePair accountPagePair = (AccountPagePair) obj;
        l.e(liveData, "$this_apply");
        Token token = (Token) accountPagePair.first;
        Object found = null;
        // first balance entry of the selected token
        for (Object item : ((LayerBalance) accountPagePair.second).balances) {
            // Entries that are not TokenBalance instances are skipped, and the loop stops at the
            // first match.
            if ((item instanceof TokenBalance) && ((TokenBalance) item).token.getId() == token.getId()) {
                found = item;
                break;
            }
        }
        TokenBalance tokenBalance = (TokenBalance) found;
        // The fallback uses BigInteger.ZERO and two BigDecimal.ZERO values, so a token with no
        // entry still yields a balance and l never receives null from this path.
        if (tokenBalance == null) {
            l.d(token, "token");
            BigInteger bigInteger = BigInteger.ZERO;
            l.d(bigInteger, "ZERO");
            BigDecimal bigDecimal = BigDecimal.ZERO;
            l.d(bigDecimal, "ZERO");
            BigDecimal bigDecimal2 = BigDecimal.ZERO;
            l.d(bigDecimal2, "ZERO");
            tokenBalance = new TokenBalance(token, bigInteger, bigDecimal, bigDecimal2);
        }
        liveData.l(tokenBalance);
    }
}
