/*
 * Filters the fee token list arriving as a Result2 and republishes it on the mediator. A Success
 * is narrowed to the tokens whose price is above zero, keeping their order. A Failure shows a
 * toast and forwards a new Failure carrying the same exception. Values of any other Result2 kind
 * are ignored and the mediator keeps its old value.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.channel.utils.result.Result2;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

public final class FeeTokenFilterObserver implements Observer {

    public final MediatorLiveData $this_apply;
    public final RemoveLiquidityViewModel viewModel;

    public FeeTokenFilterObserver(MediatorLiveData liveData, RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.$this_apply = liveData;
        this.viewModel = removeLiquidityViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Success) {
            MediatorLiveData liveData = this.$this_apply;
            Iterable<TokenWithPrice> iterable = (Iterable) ((Result2.Success) result).data;
            // Only tokens with a positive price can pay the fee
            ArrayList arrayList = new ArrayList<>();
            // The Success payload must be iterable TokenWithPrice items; an empty list still
            // yields a Success with an empty list.
            for (TokenWithPrice tokenWithPrice : iterable) {
                BigDecimal priceDecimal = tokenWithPrice.getPriceDecimal();
                // Prices of 0, 1.2 and -1 keep only the 1.2 token; since compareTo ignores scale,
                // 0.00 is dropped as well.
                if (priceDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    arrayList.add(tokenWithPrice);
                }
            }
            liveData.setValue(new Result2.Success<>(arrayList));
        }
        if (result instanceof Result2.Failure) {
            RemoveLiquidityViewModel removeLiquidityViewModel = this.viewModel;
            Context context = removeLiquidityViewModel.context;
            Result2.Failure failure = (Result2.Failure) result;
            String message = failure.exception.getMessage();
            // Falls back to a fixed message when the exception has none; a duration of 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(context, message == null ? "get fee token error." : message, 0).show();
            // The failure is rewrapped rather than reused, but observers still see the original
            // exception.
            this.$this_apply.setValue(new Result2.Failure(failure.exception));
        }
    }
}
