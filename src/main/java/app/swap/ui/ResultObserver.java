/*
 * Observer that unwraps Result2.Success and publishes its data to the mediator. Any other state
 * leaves the mediator's last value in place, so data from an earlier success stays visible while a
 * later load is in progress.
 */
package app.swap.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class ResultObserver implements Observer {

    public final MediatorLiveData liveData;

    public ResultObserver(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData liveData2 = this.liveData;
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Result2.Success) {
            liveData2.setValue(((Result2.Success) result2).data);
        }
    }
}
