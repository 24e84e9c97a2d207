/*
 * Forwards the context-available callback to ApkInstallActivityBase.injectOnce, so dependency
 * injection runs as soon as the activity has a context; the context argument itself is not used.
 */
package app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ApkInstallAttachListener implements OnContextAvailableListener {
    public final ApkInstallActivityBase activity;

    public ApkInstallAttachListener(ApkInstallActivityBase apkInstallActivityBase) {
        this.activity = apkInstallActivityBase;
    }

    @Override // q.a.d.b_2
    public void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}
