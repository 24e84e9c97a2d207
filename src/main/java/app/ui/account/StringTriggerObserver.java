/*
 * Turns each incoming String into a signal: the text itself is ignored, and Boolean.TRUE is handed
 * to l on the stored liveData.
 */
package app.ui.account;

public final class StringTriggerObserver implements q.s.g0 {
    public final q.s.d0 liveData;

    @Override
    public final void a(Object obj) {
        q.s.f0 liveData = this.liveData;
        String str = (String) obj;
        d.b0.c.l.e(liveData, "$this_apply");
        liveData.l(Boolean.TRUE);
    }

    public StringTriggerObserver(q.s.d0 liveData) {
        this.liveData = liveData;
    }
}
