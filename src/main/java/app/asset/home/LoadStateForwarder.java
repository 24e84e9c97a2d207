/*
 * Observer that writes each Result2 it receives into the MediatorLiveData given at construction,
 * so the mediator re-emits the source's values unchanged. setValue must be called on the main
 * thread.
 */
package app.asset.home;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;


public final class LoadStateForwarder implements Observer {
    public final MediatorLiveData liveData;

    public LoadStateForwarder(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData target = this.liveData;
        Result2 result = (Result2) o;
        d.b0.c.l.e(target, "$this_apply");
        target.setValue(result);
    }
}
