/*
 * On every emission, whatever its value, posts a Success with null data into the d0 target through
 * l.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import app.core.wallet.util.result.Result;
import app.livedata.d0;

public final class PoolListResetObserver implements Observer {

    public final d0 $this_apply;

    public PoolListResetObserver(d0 liveData) {
        this.$this_apply = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        this.$this_apply.l(new Result.Success<>(null));
    }
}
