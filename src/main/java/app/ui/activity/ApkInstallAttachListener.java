package app.ui.activity;

import android.content.Context;

public class ApkInstallAttachListener implements q.a.d.b_2 {
    public final ApkInstallActivityBase activity;

    public ApkInstallAttachListener(ApkInstallActivityBase apkInstallActivityBase) {
        this.activity = apkInstallActivityBase;
    }

    /**
     * Any number of calls is harmless, because injectOnce ignores every call after the first.
     */
    @Override // q.a.d.b_2
    public void a(Context context) {
        this.activity.injectOnce();
    }
}
