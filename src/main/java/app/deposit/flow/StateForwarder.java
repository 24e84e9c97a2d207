/*
 * Observer that sets each Result2 it receives on the given MediatorLiveData unchanged, so the
 * mediator mirrors its source, Failure values and null included.
 */
package app.deposit.flow;

import app.channel.utils.result.Result2;

public final class StateForwarder implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData liveData;

    @Override
    public final void onChanged(Object o) {
        androidx.lifecycle.MediatorLiveData liveData = this.liveData;
        Result2 result = (Result2) o;
        liveData.setValue(result);
    }

    public StateForwarder(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }
}
