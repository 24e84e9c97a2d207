/*
 * Observer that ignores what was emitted and places a fresh Result2.Success holding null in the
 * mediator. A reader of the mediator therefore sees a success that carries no data.
 */
package app.swap.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class ResetResultObserver implements Observer {

    public final MediatorLiveData liveData;

    public ResetResultObserver(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any change resets the value to an empty success
        this.liveData.setValue(new Result2.Success<>(null));
    }
}
