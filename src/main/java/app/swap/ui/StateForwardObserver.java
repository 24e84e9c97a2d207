/*
 * Passes each observed Result2 on to the given MediatorLiveData without change, keeping the
 * mediator in step with the source it observes.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

public final class StateForwardObserver implements Observer {
    public final MediatorLiveData mediator;

    public StateForwardObserver(MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = this.mediator;
        Result2 result2 = (Result2) o;
        d.b0.c.l.e(liveData, "$this_apply");
        // A null result is forwarded as null; setValue needs the main thread, where these
        // callbacks run.
        liveData.setValue(result2);
    }
}
