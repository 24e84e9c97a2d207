/*
 * Observer that copies each Result2 it receives, null included, unchanged into a MediatorLiveData,
 * so the mediator mirrors its source.
 */
package app.deposit.flow;

import app.channel.utils.result.Result2;
import d.b0.c.l;

public final class LiveDataForwarder implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData liveData;

    public LiveDataForwarder(androidx.lifecycle.MediatorLiveData d0Var) {
        this.liveData = d0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MediatorLiveData d0Var = this.liveData;
        Result2 result2 = (Result2) obj;
        l.e(d0Var, "$this_apply");
        // No filtering or mapping happens here, so failures and successes pass through alike.
        d0Var.setValue(result2);
    }
}
