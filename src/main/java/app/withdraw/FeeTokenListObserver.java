/*
 * Reacts to each result of a fee token price load. A successful load is reduced to the tokens with
 * a positive price and passed to l on resultData. A failure shows a short toast with the exception
 * message. Every result, including a loading one, also goes to mutableCanSubmit.l.
 */
package app.withdraw;

import android.content.Context;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.channel.utils.result.Result2;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel;

public final class FeeTokenListObserver implements q.s.g0 {
    public final WithdrawViewModel viewModel;
    public final q.s.d0 resultData;

    public FeeTokenListObserver(WithdrawViewModel viewModel, q.s.d0 resultData) {
        this.viewModel = viewModel;
        this.resultData = resultData;
    }

    @Override
    public final void a(Object obj) {
        WithdrawViewModel viewModel = this.viewModel;
        q.s.f0 mutableLiveData = this.resultData;
        Result2 result = (Result2) obj;
        viewModel.mutableCanSubmit.l(result instanceof Result2.Loading);
        if (result instanceof Result2.Success) {
            Iterable tokenPrices = (Iterable) ((Result2.Success) result).data;
            ArrayList filtered = new ArrayList<>();
            for (Object element : tokenPrices) {
                TokenWithPrice it = (TokenWithPrice) element;
                boolean hasPrice = false;
                // Only a price strictly above zero passes: with prices 0 and 1.5, only the 1.5
                // token is kept.
                if (it.getPriceDecimal().compareTo(BigDecimal.ZERO) > 0) {
                    hasPrice = true;
                }
                if (hasPrice) {
                    filtered.add(element);
                }
            }
            // A Success always emits a list, which is empty when no token has a positive price.
            mutableLiveData.l(filtered);
        }
        if (result instanceof Result2.Failure) {
            Context context = viewModel.appContext;
            String message = ((Result2.Failure) result).exception.getMessage();
            // Fallback text, used when the exception has no message.
            String str = "get fee token error.";
            if (message != null) {
                str = message;
            }
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, str, 0).show();
        }
    }
}
