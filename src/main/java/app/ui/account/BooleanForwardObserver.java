/*
 * Casts each value passed to a to Boolean and hands it, unchanged, to l on the liveData object
 * supplied at construction.
 */
package app.ui.account;

public final class BooleanForwardObserver implements q.s.g0 {
    public final q.s.d0 liveData;

    @Override
    public final void a(Object obj) {
        q.s.f0 liveData = this.liveData;
        Boolean bool = (Boolean) obj;
        d.b0.c.l.e(liveData, "$this_apply");
        liveData.l(bool);
    }

    public BooleanForwardObserver(q.s.d0 liveData) {
        this.liveData = liveData;
    }
}
