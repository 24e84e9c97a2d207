/*
 * Filters a Resource.Result2 list of TokenWithPrice into a MediatorLiveData of fee tokens, keeping
 * only tokens whose price is above zero. A failure is shown as a toast through the view model's
 * appContext. It is then forwarded as a fresh Failure holding the same exception. Results other
 * than Success and Failure leave the live data untouched.
 */
package app.ui.liquidity;

import android.content.Context;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.Resource;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;
import kotlin.jvm.internal.Intrinsics;

public final class FeeTokenObserver implements Observer {
    public final MediatorLiveData arg$0;
    public final AddLiquidityViewModel1 arg$1;

    public FeeTokenObserver(MediatorLiveData mediatorLiveData, AddLiquidityViewModel1 addLiquidityViewModel1) {
        this.arg$0 = mediatorLiveData;
        this.arg$1 = addLiquidityViewModel1;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.arg$0;
        AddLiquidityViewModel1 addLiquidityViewModel1 = this.arg$1;
        Resource.Result2 result2 = (Resource.Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(addLiquidityViewModel1, "this$0");
        if (result2 instanceof Resource.Result2.Success) {
            Iterable<TokenWithPrice> iterable = (Iterable) ((Resource.Result2.Success) result2).data;
            ArrayList arrayList = new ArrayList();
            // only tokens with a known, positive price can pay the fee
            for (TokenWithPrice tokenWithPrice : iterable) {
                // compareTo ignores BigDecimal scale, so prices 0 and 0.00 are both dropped while
                // 1.20 is kept. An empty input list yields a Success with an empty list.
                if (tokenWithPrice.getPriceDecimal().compareTo(BigDecimal.ZERO) > 0) {
                    arrayList.add(tokenWithPrice);
                }
            }
            mutableLiveData.setValue(new Resource.Result2.Success(arrayList));
        }
        if (result2 instanceof Resource.Result2.Failure) {
            Context context = addLiquidityViewModel1.appContext;
            String message = ((Resource.Result2.Failure) result2).exception.getMessage();
            // A null exception message is replaced by a fixed fallback text. The toast duration 0
            // is Toast.LENGTH_SHORT.
            if (message == null) {
                message = "get fee token error.";
            }
            Toast.makeText(context, message, 0).show();
            mutableLiveData.setValue(new Resource.Result2.Failure(((Resource.Result2.Failure) result2).exception));
        }
    }
}
