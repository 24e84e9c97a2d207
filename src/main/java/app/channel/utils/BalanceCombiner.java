/*
 * Observer that combines three LiveData values into a ListTriple and publishes it on a
 * MediatorLiveData. The observed source supplies the middle element, and the current values of
 * first and third fill the outer slots on each change.
 */
package app.channel.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class BalanceCombiner implements Observer {
    public final LiveData first;
    public final LiveData third;

    public final MediatorLiveData mediator;

    public BalanceCombiner(LiveData first, LiveData third, MediatorLiveData mediator) {
        this.first = first;
        this.third = third;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object o) {
        LiveData first = this.first;
        LiveData third = this.third;
        // Upcasting to MutableLiveData exposes setValue, which LiveData requires to be called on
        // the main thread.
        MutableLiveData mediator = this.mediator;
        Object firstValue = first.getValue();
        // Passes to mediator.setValue only when first.getValue() and third.getValue() are both non-null. The changed
        // value fills the middle slot: first, changed, third.
        if (firstValue != null) {
            Object thirdValue = third.getValue();
            if (thirdValue != null) {
                mediator.setValue(new ListTriple<>(firstValue, o, thirdValue));
            }
        }
    }
}
