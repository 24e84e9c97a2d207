/*
 * Observer that copies each emitted Result2 into the mediator unchanged, whatever its state. A
 * value that is not a Result2 fails the cast with ClassCastException.
 */
package app.swap.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class ForwardResultObserver implements Observer {

    public final MediatorLiveData liveData;

    public ForwardResultObserver(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        this.liveData.setValue((Result2) obj);
    }
}
