/*
 * Takes a triple of gas fee, token list and chosen token id, works out the fee in one token's
 * units, and sets it on the mediator as a TokenBalance. Tokens without a positive price are
 * dropped first, then the chosen id is looked up among the rest. If no token is left, a short
 * toast is shown and nothing is set.
 */
package app.transfer.ui;

import android.widget.Toast;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

import app.repository.TokenBalance;
import app.channel.utils.ListTriple;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel;

public final class FeeTokenObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;
    public final TransferL2ViewModel viewModel;

    public FeeTokenObserver(TransferL2ViewModel transferL2ViewModel, androidx.lifecycle.MediatorLiveData mediator) {
        this.viewModel = transferL2ViewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        TransferL2ViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData mediator = this.mediator;
        ListTriple values = (ListTriple) obj;
        d.b0.c.l.e(viewModel, "this$0");
        d.b0.c.l.e(mediator, "$this_apply");
        BigDecimal gasFee = (BigDecimal) values.first;
        Iterable tokens = (Iterable) values.second;
        ArrayList mData = new ArrayList();
        for (Object o : tokens) {
            final TokenWithPrice token = (TokenWithPrice) o;
            boolean positive = true;
            // This uses compareTo, so a zero price at any scale counts as not positive; a zero
            // price kept here would make the divide below throw.
            if (token.getPriceDecimal().compareTo(BigDecimal.ZERO) <= 0) {
                positive = false;
            }
            if (positive) {
                mData.add(o);
            }
        }
        Object found = null;
        // The id is looked up only among priced tokens, so a chosen token with no positive price
        // is treated as not found.
        final long chosenTokenId = ((Number) values.third).longValue();
        Iterator itIterator = mData.iterator();
        while (true) {
            if (!itIterator.hasNext()) {
                break;
            }
            Object next = itIterator.next();
            if (((TokenWithPrice) next).getId() == chosenTokenId) {
                found = next;
                break;
            }
        }
        TokenWithPrice choosed = (TokenWithPrice) found;
        // When the id is not matched, the filtered list goes to t and its result is used; if that
        // is still null, the toast branch below runs.
        if (choosed == null) {
            choosed = (TokenWithPrice) d.x.i.t(mData);
        }
        if (choosed == null) {
            Toast.makeText(viewModel.context, "fee error", 0).show();
            return;
        }
        Token tokenInfo = choosed.getToken();
        int decimals = tokenInfo.getDecimals();
        RoundingMode roundingMode = RoundingMode.HALF_DOWN;
        // Fee in token units is gasFee divided by price, rounded HALF_DOWN to the token's
        // decimals; for example, fee 3 with price 2000 and 6 decimals gives 0.001500.
        BigDecimal amountDecimal = gasFee.divide(choosed.getPriceDecimal(), decimals, roundingMode);
        d.b0.c.l.d(amountDecimal, "amountDecimal");
        BigInteger amount = tokenInfo.intoAmount(amountDecimal);
        // The TokenBalance keeps the token, the integer amount from intoAmount, the decimal amount
        // and the original gas fee together.
        mediator.setValue(new TokenBalance(tokenInfo, amount, amountDecimal, gasFee));
    }
}
