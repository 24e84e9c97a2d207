/*
 * Observer that copies each Result2 it receives into the captured mediator LiveData, so the
 * mediator republishes that source unchanged.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataValueForwarder implements Observer {
    public final MediatorLiveData liveData;

    public LiveDataValueForwarder(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.liveData;
        // A non-Result2 value throws ClassCastException here. A null value passes the cast and is
        // set as is.
        Result2 result2 = (Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        mutableLiveData.setValue(result2);
    }
}
