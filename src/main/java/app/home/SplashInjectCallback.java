/*
 * Callback registered by BaseInjectActivity that injects the splash activity the first time a
 * context is available, using the host's injected flag as the guard.
 */
package app.home;

import android.content.Context;

import org.meltanor.walletv3.pages.home.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SplashInjectCallback implements OnContextAvailableListener {
    public final BaseInjectActivity host;

    public SplashInjectCallback(BaseInjectActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseInjectActivity host = this.host;
        if (!host.injected) {
            // The flag is set before injecting, so a later context event skips this block; the
            // cast requires the host to be a SplashActivity.
            host.injected = true;
            ((SplashInjector) host.generatedComponent()).inject((SplashActivity) host);
        }
    }
}
