/*
 * Mirrors a Result2 source into a MediatorLiveData of BigDecimal. A failure resets the amount to
 * zero, and a success publishes the percentage carried by the RemoveLiquidityConfirmData payload.
 */
package app.ui.liquidity;

import java.math.BigDecimal;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;

public final class AmountResetObserver implements Observer {
    public final MediatorLiveData arg$0;

    public AmountResetObserver(MediatorLiveData mediatorLiveData) {
        this.arg$0 = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.arg$0;
        Result2 result2 = (Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        // Any Result2 that is neither Failure nor Success leaves the previous value in place.
        if (result2 instanceof Result2.Failure) {
            mutableLiveData.setValue(BigDecimal.ZERO);
        }
        if (result2 instanceof Result2.Success) {
            mutableLiveData.setValue(((RemoveLiquidityConfirmData) ((Result2.Success) result2).data).percentage);
        }
    }
}
