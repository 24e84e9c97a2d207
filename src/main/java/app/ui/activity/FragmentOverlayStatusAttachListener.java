/*
 * Relays the context-available event of FragmentOverlayStatusActivityBase to its injectOnce, so
 * the screen is injected when its context first becomes available; the supplied Context is
 * ignored.
 */
package app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FragmentOverlayStatusAttachListener implements OnContextAvailableListener {
    public final FragmentOverlayStatusActivityBase activity;

    public FragmentOverlayStatusAttachListener(FragmentOverlayStatusActivityBase fragmentOverlayStatusActivityBase) {
        this.activity = fragmentOverlayStatusActivityBase;
    }

    @Override // q.a.d.b_2
    public void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}
