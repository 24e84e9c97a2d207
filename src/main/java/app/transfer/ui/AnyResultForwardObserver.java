/*
 * Passes each received Result2, success or failure alike, unchanged to the l method of the d0 it
 * was built with.
 */
package app.transfer.ui;

import app.channel.utils.result.Result2;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class AnyResultForwardObserver implements g0 {
    public final d0 liveData;

    public AnyResultForwardObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        // A value of any other type fails this cast.
        Result2 result2 = (Result2) obj;
        l.e(liveData, "$this_apply");
        liveData.l(result2);
    }
}
