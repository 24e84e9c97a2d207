/*
 * Observer that copies every value it receives into the target MediatorLiveData, typed as a
 * Result2.
 */
package app.asset.home;

import androidx.lifecycle.Observer;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

public final class LiveDataForwardObserver implements Observer {
    public final MediatorLiveData target;

    public LiveDataForwardObserver(MediatorLiveData target) {
        super();
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        MutableLiveData liveData = target;
        Result2 resource = (Result2) it;
        // setValue must run on the main thread; a value that is not a Result2 throws
        // ClassCastException at the cast above.
        liveData.setValue(resource);
    }
}
