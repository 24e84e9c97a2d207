package app.channel.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LeadingPairObserver implements Observer {
    public final LiveData second;
    public final MediatorLiveData mediator;

    public LeadingPairObserver(LiveData second, MediatorLiveData mediator) {
        this.second = second;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object o) {
        LiveData second = this.second;
        MutableLiveData mediator = this.mediator;
        Object secondValue = second.getValue();
        // Nothing goes to mediator.setValue while second.getValue() returns null. The changed value leads the
        // pair, and second's value trails.
        if (secondValue != null) {
            mediator.setValue(new AccountPagePair<>(o, secondValue));
        }
    }
}
