/*
 * Forwards the activity's context-available event to FragmentContainerActivityBase.injectOnce,
 * which injects the screen once a context exists; the listener keeps the activity that registered
 * it and ignores the passed context.
 */
package app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FragmentContainerAttachListener implements OnContextAvailableListener {
    public final FragmentContainerActivityBase activity;

    public FragmentContainerAttachListener(FragmentContainerActivityBase fragmentContainerActivityBase) {
        this.activity = fragmentContainerActivityBase;
    }

    @Override // q.a.d.b_2
    public void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}
