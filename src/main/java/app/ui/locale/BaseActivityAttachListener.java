/*
 * Relays the context-available callback to BaseActivity.injectOnce, so the activity is injected
 * once its context exists; the Context argument is not used.
 */
package app.ui.locale;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class BaseActivityAttachListener implements OnContextAvailableListener {
    public final BaseActivity base;

    public BaseActivityAttachListener(BaseActivity baseActivity) {
        this.base = baseActivity;
    }

    @Override // q.a.d.b_2
    public void onContextAvailable(Context context) {
        this.base.injectOnce();
    }
}
