/*
 * Turns each Resource.Result2 of RemoveLiquidityConfirmData into display text on a
 * MediatorLiveData. Failure gives the literal "0", and success gives a formatted
 * removeAmountDecimal.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableLabelObserver implements Observer {
    public final MediatorLiveData arg$0;

    public AvailableLabelObserver(MediatorLiveData mediatorLiveData) {
        this.arg$0 = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.arg$0;
        Resource.Result2 result2 = (Resource.Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        // Only Failure and Success are handled, so any other result leaves the last text shown.
        if (result2 instanceof Resource.Result2.Failure) {
            mutableLiveData.setValue("0");
        }
        if (result2 instanceof Resource.Result2.Success) {
            // The amount goes to formatDecimalDefaults with the arguments 18, null and 2.
            mutableLiveData.setValue(AmountFormatter.formatDecimalDefaults(((RemoveLiquidityConfirmData) ((Resource.Result2.Success) result2).data).removeAmountDecimal, 18, null, 2));
        }
    }
}
