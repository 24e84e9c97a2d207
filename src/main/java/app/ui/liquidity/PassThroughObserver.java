package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

/**
 * Forwards every Result2, including Loading and Error, to the target live data unchanged.
 */
public final class PassThroughObserver implements Observer {
    public final MediatorLiveData liveData;

    public PassThroughObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData liveData = this.liveData;
        Result2 result = (Result2) obj;
        liveData.setValue(result);
    }
}
