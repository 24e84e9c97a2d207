/*
 * Picks the token that pays a fee and sets the target MediatorLiveData to a TokenBalance giving
 * the fee in that token. The view model only supplies the context for a "fee error" toast when no
 * token qualifies.
 */
package app.withdraw;

import android.widget.Toast;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.channel.utils.ListTriple;
import app.repository.TokenBalance;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel;

public final class ViewStateObserver implements androidx.lifecycle.Observer<Object> {
    public final WithdrawNftViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData target;

    public ViewStateObserver(WithdrawNftViewModel withdrawNftViewModel, androidx.lifecycle.MediatorLiveData mutableLiveData) {
        this.viewModel = withdrawNftViewModel;
        this.target = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        ListTriple triple = (ListTriple) obj;
        BigDecimal feeValue = (BigDecimal) triple.first;
        Iterable tokens = (Iterable) triple.second;
        // Only tokens with a known positive price can pay the fee
        ArrayList<Object> pricedTokens = new ArrayList<>();
        // A token qualifies only if its price is above zero, which also rules out division by zero
        // below.
        for (Object candidate : tokens) {
            if (((TokenWithPrice) candidate).getPriceDecimal().compareTo(BigDecimal.ZERO) > 0) {
                pricedTokens.add(candidate);
            }
        }
        long selectedId = ((Number) triple.third).longValue();
        TokenWithPrice price = null;
        // The first priced token whose id equals third wins. Without a match, the result of
        // d.x.i.t on the priced list is tried.
        for (Object candidate : pricedTokens) {
            if (((TokenWithPrice) candidate).getId() == selectedId) {
                price = (TokenWithPrice) candidate;
                break;
            }
        }
        if (price == null) {
            price = (TokenWithPrice) d.x.i.t(pricedTokens);
        }
        if (price == null) {
            Toast.makeText(this.viewModel.context, "fee error", 0).show();
        } else {
            Token token = price.getToken();
            // Rounds to the token's decimals, with ties going down: fee 3 at price 2000 with 18
            // decimals gives 0.001500000000000000, and the raw amount then comes from intoAmount.
            BigDecimal amountDecimal = feeValue.divide(price.getPriceDecimal(), token.getDecimals(), RoundingMode.HALF_DOWN);
            BigInteger amount = token.intoAmount(amountDecimal);
            this.target.setValue(new TokenBalance(token, amount, amountDecimal, feeValue));
        }
    }
}
