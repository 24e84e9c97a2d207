package app.ui.liquidity;

import app.data.result.Result2;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

/**
 * Posts true while the result is Loading, otherwise false. This drives a busy indicator.
 */
public final class SuccessFlagObserver implements g0 {
    public final d0 liveData;

    public SuccessFlagObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        Result2 result = (Result2) obj;
        liveData.l(result instanceof Result2.Loading);
    }
}
