/*
 * Takes each successful Result2 and hands only its data to the l method of its d0.
 */
package app.transfer.ui;

import app.channel.utils.result.Result2;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class SuccessValueObserver implements g0 {
    public final d0 liveData;

    public SuccessValueObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        Result2 result2 = (Result2) obj;
        l.e(liveData, "$this_apply");
        // Any non-success result is ignored, so the target only ever gets unwrapped data.
        if (result2 instanceof Result2.Success) {
            liveData.l(((Result2.Success) result2).data);
        }
    }
}
