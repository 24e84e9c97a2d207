/*
 * Passes each observed value, cast to Result2, unchanged to $this_deferredLiveDataOf through l; a
 * value that is not a Result2 fails the cast.
 */
package app.ui.liquidity;

import app.channel.utils.result.Result2;
import app.livedata.d0;
import app.livedata.g0;

public final class ValueForwardObserver implements g0 {
    public final d0 $this_deferredLiveDataOf;

    public ValueForwardObserver(d0 d0Var) {
        this.$this_deferredLiveDataOf = d0Var;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        this.$this_deferredLiveDataOf.l((Result2) obj);
    }
}
