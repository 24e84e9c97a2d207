package app.home;

import android.content.Context;

import org.meltanor.walletv3.pages.home.SplashActivity;

import q.a.d.b_2;

/**
 * Runs the one-time injection of a SplashActivity host.
 */
public class SplashInjectCallback implements b_2 {
    public final BaseInjectActivity host;

    public SplashInjectCallback(BaseInjectActivity host) {
        this.host = host;
    }

    @Override
    public void a(Context context) {
        BaseInjectActivity host = this.host;
        if (!host.injected) {
            // The flag is set before inject, so inject runs at most once per host, even when it
            // throws.
            host.injected = true;
            ((SplashInjector) host.g()).inject((SplashActivity) host);
        }
    }
}
