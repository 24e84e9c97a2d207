/*
 * Unwraps the data of each successful result onto the output MediatorLiveData.
 */
package app.transfer.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;

public final class ResultValueObserver implements Observer {
    public final MediatorLiveData<Object> output;

    @Override
    public final void onChanged(Object o) {
        MutableLiveData<Object> mutableLiveData = this.output;
        Result2<Object> result = (Result2) o;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        // Loading and Failure are dropped, so the output keeps the last successful data instead of
        // going empty during a reload or after an error.
        if (result instanceof Result2.Success)
            mutableLiveData.setValue(((Result2.Success<?>) result).data);
    }

    public ResultValueObserver(MediatorLiveData output) {
        this.output = output;
    }
}
