/*
 * Pushes every observed Result2, unchanged, into the held MediatorLiveData with setValue, so the
 * mediator's observers get the same result; it must run on the main thread.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class ValueReplayObserver implements Observer {
    public final MediatorLiveData liveData;

    public ValueReplayObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData liveData = this.liveData;
        Result2 result = (Result2) obj;
        liveData.setValue(result);
    }
}
