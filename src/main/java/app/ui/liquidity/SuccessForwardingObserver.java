/*
 * Unwraps Resource.Result2 values, publishing only the data of a Success on the captured
 * MediatorLiveData.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessForwardingObserver implements Observer {
    public final MediatorLiveData arg$0;

    public SuccessForwardingObserver(MediatorLiveData mediatorLiveData) {
        this.arg$0 = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.arg$0;
        Resource.Result2 result2 = (Resource.Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        // Loading and Failure are skipped. While a request is pending or has failed, the live data
        // keeps the last successful data or stays unset.
        if (result2 instanceof Resource.Result2.Success) {
            mutableLiveData.setValue(((Resource.Result2.Success) result2).data);
        }
    }
}
