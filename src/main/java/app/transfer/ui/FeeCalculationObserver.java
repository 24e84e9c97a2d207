/*
 * Turns an amount expressed in price terms into a payment in one token. Each emission is a triple
 * of that amount, candidate tokens with prices, and a preferred token id. The observer picks a
 * token, converts the amount into that token's units and publishes the result as a TokenBalance on
 * the MediatorLiveData it was built with. A token whose price is not positive is never chosen.
 * When no token can be chosen, a toast appears and nothing is published.
 */
package app.transfer.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.channel.utils.ListTriple;
import app.repository.TokenBalance;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;

public final class FeeCalculationObserver implements Observer {

    public final TransferNftL2ViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData resultLiveData;

    public FeeCalculationObserver(TransferNftL2ViewModel viewModel, androidx.lifecycle.MediatorLiveData liveData) {
      this.viewModel = viewModel;
      this.resultLiveData = liveData;
    }

    @Override
    public final void onChanged(Object t) {
      TransferNftL2ViewModel viewModel = this.viewModel;
      androidx.lifecycle.MutableLiveData resultLiveData = this.resultLiveData;
      ListTriple triple = (ListTriple) t;
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(resultLiveData, "$this_apply");
      BigDecimal amount = (BigDecimal) triple.first;
      Iterable tokens = (Iterable) triple.second;
      // Tokens priced at zero or below are dropped first, so the division further down never sees
      // a zero divisor.
      ArrayList pricedTokens = new ArrayList<>();
      for (Object obj : tokens) {
        Object candidate = obj;
        if (((TokenWithPrice) candidate).getPriceDecimal().compareTo(BigDecimal.ZERO) > 0) {
          pricedTokens.add(candidate);
        }
      }
      // The loop searches the priced tokens for one whose id equals the third element of the
      // triple; selected stays null if none matches.
      long longValue = ((Number) triple.third).longValue();
      Iterator iterator = pricedTokens.iterator();
      Object selected;
      while (true) {
        if (!iterator.hasNext()) {
          selected = null;
          break;
        }
        selected = iterator.next();
        if (((TokenWithPrice) selected).getId() == longValue) {
          break;
        }
      }
      TokenWithPrice tokenWithPrice = (TokenWithPrice) selected;
      if (tokenWithPrice == null) {
        // With no id match, whatever d.x.i.t yields for the priced list is used instead; if that
        // is also null, the toast below reports the failure.
        tokenWithPrice = (TokenWithPrice) d.x.i.t(pricedTokens);
      }
      if (tokenWithPrice == null) {
        Toast.makeText(viewModel.context, "fee error", 0).show();
        return;
      }
      Token token = tokenWithPrice.getToken();
      // Scale is the token's decimals and HALF_DOWN rounds an exact half toward zero. For example,
      // amount 1 at price 3 with 6 decimals gives 0.333333.
      BigDecimal amountDecimal = amount.divide(tokenWithPrice.getPriceDecimal(), token.getDecimals(), RoundingMode.HALF_DOWN);
      Intrinsics.checkNotNullExpressionValue(amountDecimal, "amountDecimal");
      // The TokenBalance keeps the integer base units, the rounded decimal and the original amount
      // together, so later readers need not convert again.
      BigInteger intoAmount = token.intoAmount(amountDecimal);
      resultLiveData.setValue(new TokenBalance(token, intoAmount, amountDecimal, amount));
    }
  }
