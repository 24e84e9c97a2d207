package app.home;

import android.content.Context;

import q.a.d.b_2;

/**
 * Hands the callback on to the host's injectOnce.
 */
public class LauncherInjectCallback implements b_2 {
    public final BaseLauncherActivity host;

    public LauncherInjectCallback(BaseLauncherActivity host) {
        this.host = host;
    }

    @Override
    public void a(Context context) {
        host.injectOnce();
    }
}
