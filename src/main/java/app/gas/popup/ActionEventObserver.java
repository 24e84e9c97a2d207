package app.gas.popup;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import d.b0.c.l;

/**
 * Forwards the data of successful results only. Any other result leaves the target's value
 * unchanged.
 */
public final class ActionEventObserver implements Observer {
    public final q.s.d0 target;

    public ActionEventObserver(q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        q.s.f0 liveData = this.target;
        Result2 result = (Result2) it;
        l.e(liveData, "$this_apply");
        if (result instanceof Result2.Success) {
            liveData.l(((Result2.Success) result).data);
        }
    }
}
