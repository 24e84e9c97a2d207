/*
 * Callback registered by BaseLauncherActivity that calls its injectOnce when a context becomes
 * available; injected2 in the activity stops a second injection.
 */
package app.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class LauncherInjectCallback implements OnContextAvailableListener {
    public final BaseLauncherActivity host;

    public LauncherInjectCallback(BaseLauncherActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        host.injectOnce();
    }
}
