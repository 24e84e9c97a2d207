/*
 * Converts a fee value into an amount of a chosen fee token. From a triple of token id,
 * token-with-price list and fee value, it picks the matching token, divides the fee by that
 * token's price and passes the resulting TokenBalance to l on resultData. When no usable token is
 * found, it shows a toast and passes nothing.
 */
package app.withdraw;

import android.widget.Toast;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

import app.channel.utils.ListTriple;
import app.repository.TokenBalance;
import app.token.TokenConverter;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel;

public final class FeeEstimateObserver2 implements q.s.g0 {
    public final WithdrawViewModel viewModel;
    public final q.s.d0 resultData;

    public FeeEstimateObserver2(WithdrawViewModel viewModel, q.s.d0 resultData) {
        this.viewModel = viewModel;
        this.resultData = resultData;
    }

    @Override
    public final void a(Object obj) {
        WithdrawViewModel viewModel = this.viewModel;
        q.s.f0 mutableLiveData = this.resultData;
        ListTriple it = (ListTriple) obj;
        long tokenId = ((Number) it.first).longValue();
        List tokens = (List) it.second;
        BigDecimal feeValue = (BigDecimal) it.third;
        Object match = null;
        Iterator iterator = tokens.iterator();

        // Linear search; when ids are duplicated, the first match wins.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object candidate = iterator.next();
            if (((TokenWithPrice) candidate).getId() == tokenId) {
                match = candidate;
                break;
            }
        }

        TokenWithPrice tokenWithPrice = (TokenWithPrice) match;
        // An unknown id falls back to the result of d.x.i.t on the same list.
        if (tokenWithPrice == null) {
            tokenWithPrice = (TokenWithPrice) d.x.i.t(tokens);
        }

        if (tokenWithPrice == null) {
            Toast.makeText(viewModel.appContext, "no valid fee token", Toast.LENGTH_SHORT).show();
        } else {
            // The scale is the token's decimals and ties round toward zero: a fee of 0.25 at price
            // 2 with 2 decimals gives 0.125, stored as 0.12. A zero price makes divide throw
            // ArithmeticException.
            BigDecimal amountDecimal = feeValue.divide(tokenWithPrice.getPriceDecimal(), tokenWithPrice.getDecimals(), RoundingMode.HALF_DOWN);
            TokenConverter converter = tokenWithPrice.getToken();
            // intoAmount turns the decimal amount into the token's integer amount; the original
            // fee value is kept as the fourth TokenBalance argument.
            BigInteger intoAmount = converter.intoAmount(amountDecimal);
            Token token = tokenWithPrice.getToken();
            TokenBalance feeBalance = new TokenBalance(token, intoAmount, amountDecimal, feeValue);
            mutableLiveData.l(feeBalance);
        }
    }
}
