package app.withdraw;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.ListTriple;
import app.repository.TokenBalance;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel;

/**
 * Turns (fee token id, fee token prices, withdraw fee in USD) into the fee as a balance of the
 * account's fee token: the USD fee over the token's price, rounded up to its decimals. An id that
 * is not among the fee tokens (0: none chosen) takes the first fee token.
 */
public final class ValidationObserver implements Observer<Object> {
    public final WithdrawViewModel viewModel;
    public final MediatorLiveData<TokenBalance> mediator;

    public ValidationObserver(WithdrawViewModel viewModel, MediatorLiveData<TokenBalance> mediator) {
        this.viewModel = viewModel;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Object value) {
        ListTriple<?, ?, ?> triple = (ListTriple<?, ?, ?>) value;
        // Unboxing: a null id throws NullPointerException here.
        long feeTokenId = (Long) triple.first;
        List<TokenWithPrice> prices = (List<TokenWithPrice>) triple.second;
        BigDecimal feeValue = (BigDecimal) triple.third;
        // With no fee tokens nothing is set, and the mediator keeps its last fee.
        if (prices.isEmpty()) {
            return;
        }
        // The fallback when no fee token has this id, including id 0.
        TokenWithPrice feeToken = prices.get(0);
        for (TokenWithPrice price : prices) {
            if (price.getId() == feeTokenId) {
                feeToken = price;
                break;
            }
        }
        Token token = feeToken.getToken();
        // A zero or negative price gives a zero fee instead of dividing by zero. Example: 2.5 USD
        // at a price of 2000 is 0.00125; with 2 decimals, rounding up gives 0.01.
        BigDecimal amount = feeToken.getPriceDecimal().signum() > 0
                ? feeValue.divide(feeToken.getPriceDecimal(), token.getDecimals(), RoundingMode.UP)
                : BigDecimal.ZERO;
        // The amount already has the token's scale, so intoAmount cuts no digits.
        mediator.setValue(new TokenBalance(token, token.intoAmount(amount), amount, feeValue));
    }
}
