/*
 * Observer that copies each Result2 it receives into the target MediatorLiveData with setValue.
 * When it is added as a source, the mediator mirrors the source's values.
 */
package app.deposit.flow;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.channel.utils.result.Result2;

public final class ValueForwarder implements Observer {
    public final MediatorLiveData target;

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.target;
        // A value that is not a Result2 throws ClassCastException here.
        Result2 result2 = (Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        // setValue must run on the main thread; LiveData calls onChanged there, which meets that
        // rule.
        mutableLiveData.setValue(result2);
    }

    public ValueForwarder(MediatorLiveData mutableLiveData) {
        this.target = mutableLiveData;
    }
}
