/*
 * Observer that pairs the current value of first with each newly observed value and publishes the
 * AccountPagePair on a MediatorLiveData. Emissions are held back until first has a value.
 */
package app.channel.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class TrailingPairObserver implements Observer {
    public final LiveData first;
    public final MediatorLiveData mediator;

    public TrailingPairObserver(LiveData first, MediatorLiveData mediator) {
        this.first = first;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object o) {
        LiveData first = this.first;
        // Viewing the mediator as MutableLiveData lets this observer call setValue, which has to
        // run on the main thread.
        MutableLiveData mediator = this.mediator;
        Object firstValue = first.getValue();
        // Nothing reaches mediator.setValue while first.getValue() returns null. The changed value always
        // becomes the pair's second element.
        if (firstValue != null) {
            mediator.setValue(new AccountPagePair<>(firstValue, o));
        }
    }
}
