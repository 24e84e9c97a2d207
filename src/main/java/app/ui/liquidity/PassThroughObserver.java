/*
 * Hands every Result2 it observes to liveData.l unchanged, including null, with no filtering by
 * result type.
 */
package app.ui.liquidity;

import app.data.result.Result2;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class PassThroughObserver implements g0 {
    public final d0 liveData;

    public PassThroughObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        Result2 result = (Result2) obj;
        liveData.l(result);
    }
}
