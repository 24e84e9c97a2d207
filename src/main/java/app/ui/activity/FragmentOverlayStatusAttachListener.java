package app.ui.activity;

import android.content.Context;

public class FragmentOverlayStatusAttachListener implements q.a.d.b_2 {
    public final FragmentOverlayStatusActivityBase activity;

    public FragmentOverlayStatusAttachListener(FragmentOverlayStatusActivityBase fragmentOverlayStatusActivityBase) {
        this.activity = fragmentOverlayStatusActivityBase;
    }

    /**
     * Any number of calls is harmless, because injectOnce sets its flag on the first call and then
     * returns early.
     */
    @Override // q.a.d.b_2
    public void a(Context context) {
        this.activity.injectOnce();
    }
}
