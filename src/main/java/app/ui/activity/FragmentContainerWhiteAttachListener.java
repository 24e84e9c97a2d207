package app.ui.activity;

import android.content.Context;

public class FragmentContainerWhiteAttachListener implements q.a.d.b_2 {
    public final FragmentContainerWhiteActivityBase activity;

    public FragmentContainerWhiteAttachListener(FragmentContainerWhiteActivityBase fragmentContainerWhiteActivityBase) {
        this.activity = fragmentContainerWhiteActivityBase;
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
