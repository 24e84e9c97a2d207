/*
 * Observer that turns a Result2 of SwapMetaData into a Boolean in the mediator. Example: a Success
 * with lpMeta set and a matching layer balance of 0.5 gives true. The same Success with a balance
 * of 0, or with lpMeta null, gives false.
 */
package app.swap.ui;

import java.math.BigDecimal;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class ResultEnabledObserver implements Observer {

    public final MediatorLiveData liveData;

    public ResultEnabledObserver(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData liveData2 = this.liveData;
        Result2 result2 = (Result2) obj;
        boolean z;
        // Enabled only for a loaded result with LP metadata and a positive balance
        if (result2 instanceof Result2.Success) {
            // A Success whose data is null throws NullPointerException when lpMeta is read.
            SwapMetaData metaData = (SwapMetaData) ((Result2.Success) result2).data;
            // compareTo ignores scale, so a balance written as 0.00 still counts as zero.
            if (metaData.lpMeta != null && metaData.getMatchingLayerBalance().amountDecimal.compareTo(BigDecimal.ZERO) > 0) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        liveData2.setValue(z);
    }
}
