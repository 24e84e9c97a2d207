/*
 * Observer that sets the mediator to true exactly while the emitted value is Result2.Loading. It
 * sets false for every other value, including null.
 */
package app.swap.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class SuccessCheckObserver implements Observer {

    public final MediatorLiveData liveData;

    public SuccessCheckObserver(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        this.liveData.setValue((obj instanceof Result2.Loading));
    }
}
