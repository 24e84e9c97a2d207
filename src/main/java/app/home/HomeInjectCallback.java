/*
 * Context-available callback that forwards to the home activity's injectOnce; the once-only guard
 * lives in the activity, so repeated calls inject nothing more.
 */
package app.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class HomeInjectCallback implements OnContextAvailableListener {
    public final BaseHomeActivity host;

    public HomeInjectCallback(BaseHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        host.injectOnce();
    }
}
