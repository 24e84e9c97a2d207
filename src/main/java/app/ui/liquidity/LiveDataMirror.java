/*
 * Forwards each observed value unchanged into the d0 target through l; a value that is not a
 * Result fails at the cast.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import app.core.wallet.util.result.Result;
import app.livedata.d0;

public final class LiveDataMirror implements Observer {

    public final d0 $this_apply;

    public LiveDataMirror(d0 liveData) {
        this.$this_apply = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        this.$this_apply.l((Result) obj);
    }
}
