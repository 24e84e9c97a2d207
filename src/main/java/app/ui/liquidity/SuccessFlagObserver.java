/*
 * Sets the mediator to true while the observed result is Loading and to false for any other
 * result, including null, since instanceof is false for null.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

public final class SuccessFlagObserver implements Observer {
    public final MediatorLiveData liveData;

    public SuccessFlagObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData liveData = this.liveData;
        Result2 result = (Result2) obj;
        liveData.setValue(result instanceof Result2.Loading);
    }
}
