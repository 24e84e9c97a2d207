/*
 * Observer that builds a ListTriple from three LiveData sources and pushes it to a
 * MediatorLiveData. The observed value becomes the first element, and the current values of second
 * and third complete the triple.
 */
package app.channel.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class FeeCombiner implements Observer {
    public final LiveData second;
    public final LiveData third;

    public final MediatorLiveData mediator;

    public FeeCombiner(LiveData second, LiveData third, MediatorLiveData mediator) {
        this.second = second;
        this.third = third;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object o) {
        LiveData second = this.second;
        LiveData third = this.third;
        // The cast to MutableLiveData gives access to setValue, which must be called on the main
        // thread.
        MutableLiveData mediator = this.mediator;
        Object secondValue = second.getValue();
        // Passes to mediator.setValue only when second.getValue() and third.getValue() are both non-null. The changed
        // value takes the first slot: changed, second, third.
        if (secondValue != null) {
            Object thirdValue = third.getValue();
            if (thirdValue != null) {
                mediator.setValue(new ListTriple<>(o, secondValue, thirdValue));
            }
        }
    }
}
