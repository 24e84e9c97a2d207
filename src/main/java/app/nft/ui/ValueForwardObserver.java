/*
 * Copies each Result2 it observes into the held MediatorLiveData with setValue, which must be
 * called on the main thread; values of any other type fail the cast.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class ValueForwardObserver implements Observer {
    public final MediatorLiveData liveData;

    public ValueForwardObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData liveData = this.liveData;
        Result2 result = (Result2) obj;
        liveData.setValue(result);
    }
}
