package app.ui.locale;

import android.content.Context;

public class BaseActivityAttachListener implements q.a.d.b_2 {
    public final BaseActivity base;

    public BaseActivityAttachListener(BaseActivity baseActivity) {
        this.base = baseActivity;
    }

    /**
     * Any number of calls is harmless, because injectOnce's flag stops repeats.
     */
    @Override // q.a.d.b_2
    public void a(Context context) {
        this.base.injectOnce();
    }
}
