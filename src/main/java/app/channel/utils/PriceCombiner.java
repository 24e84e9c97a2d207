/*
 * Observer that assembles a ListTriple from three LiveData streams and posts it to a
 * MediatorLiveData. The current values of first and second lead, and the value that just changed
 * fills the third slot.
 */
package app.channel.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class PriceCombiner implements Observer {
    public final LiveData first;
    public final LiveData second;

    public final MediatorLiveData mediator;

    public PriceCombiner(LiveData first, LiveData second, MediatorLiveData mediator) {
        this.first = first;
        this.second = second;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object o) {
        LiveData first = this.first;
        LiveData second = this.second;
        // setValue is reachable through the MutableLiveData type, and as with all LiveData it
        // belongs on the main thread.
        MutableLiveData mediator = this.mediator;
        Object firstValue = first.getValue();
        // Passes to mediator.setValue only once first.getValue() and second.getValue() are both non-null. The changed
        // value takes the last slot: first, second, changed.
        if (firstValue != null) {
            Object secondValue = second.getValue();
            if (secondValue != null) {
                mediator.setValue(new ListTriple<>(firstValue, secondValue, o));
            }
        }
    }
}
