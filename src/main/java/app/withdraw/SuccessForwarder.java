/*
 * Passes the data of each Success result to target.l and drops every other result, so the target
 * keeps its last successful value during loading or failure.
 */
package app.withdraw;

import app.channel.utils.result.Result2;

public final class SuccessForwarder implements q.s.g0 {
    public final q.s.d0 target;

    public SuccessForwarder(q.s.d0 mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void a(Object obj) {
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Success) {
            this.target.l(((Result2.Success) result).data);
        }
    }
}
