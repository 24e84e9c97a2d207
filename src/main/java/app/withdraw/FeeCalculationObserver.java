/*
 * Works out how much of one priced token covers a fee and sets the target MediatorLiveData to a
 * TokenBalance holding that amount. If no token qualifies, it shows a "fee error" toast instead.
 */
package app.withdraw;

import android.widget.Toast;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.channel.utils.ListTriple;
import app.repository.TokenBalance;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel;

public final class FeeCalculationObserver implements Observer<Object> {
    public final FastWithdrawViewModel viewModel;
    public final MediatorLiveData<TokenBalance> target;

    public FeeCalculationObserver(FastWithdrawViewModel fastWithdrawViewModel, MediatorLiveData<TokenBalance> mutableLiveData) {
        this.viewModel = fastWithdrawViewModel;
        this.target = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        // The triple holds the fee value, the candidate TokenWithPrice list and the wanted token
        // id, in that order.
        ListTriple triple = (ListTriple) obj;
        BigDecimal feeValue = (BigDecimal) triple.first;
        Iterable tokens = (Iterable) triple.second;
        // Only tokens with a known positive price can pay the fee
        ArrayList<Object> pricedTokens = new ArrayList<>();
        for (Object candidate : tokens) {
            if (((TokenWithPrice) candidate).getPriceDecimal().compareTo(BigDecimal.ZERO) > 0) {
                pricedTokens.add(candidate);
            }
        }
        long selectedId = ((Number) triple.third).longValue();
        TokenWithPrice price = null;
        // The id is matched only among priced tokens, so a selected token priced at zero is passed
        // over. If none matches, the result of d.x.i.t on the priced list is used.
        for (Object candidate : pricedTokens) {
            if (((TokenWithPrice) candidate).getId() == selectedId) {
                price = (TokenWithPrice) candidate;
                break;
            }
        }
        if (price == null) {
            price = (TokenWithPrice) d.x.i.t(pricedTokens);
        }
        // On this path the target is not set, so it keeps its previous value.
        if (price == null) {
            Toast.makeText(this.viewModel.context, "fee error", 0).show();
        } else {
            Token token = price.getToken();
            // Every price here is above zero, so the division cannot hit zero. The scale is the
            // token's decimals and a tie rounds down: fee 0.05 at price 10 with 2 decimals is
            // 0.005, which becomes 0.00.
            BigDecimal amountDecimal = feeValue.divide(price.getPriceDecimal(), token.getDecimals(), RoundingMode.HALF_DOWN);
            BigInteger amount = token.intoAmount(amountDecimal);
            this.target.setValue(new TokenBalance(token, amount, amountDecimal, feeValue));
        }
    }
}
