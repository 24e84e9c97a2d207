/*
 * Relays every GasTracker it receives to the q.s.d0 held at construction, passing it to that
 * object's l method.
 */
package app.gas.popup;

import org.meltanor.walletv3.app.data.GasTracker;

public final class GasTrackerObserver implements q.s.g0 {
    public final q.s.d0 liveData;

    public GasTrackerObserver(q.s.d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 this_apply = this.liveData;
        GasTracker gasTracker = (GasTracker) obj;
        d.b0.c.l.e(this_apply, "$this_apply");
        this_apply.l(gasTracker);
    }
}
