/*
 * Click handler that finishes its ZKSDAppActivity outright, with no WebView history check, unlike
 * the back listener.
 */
package app.web3.jsbridge;

import android.view.View;

import org.meltanor.walletv3.webview.ZKSDAppActivity;

public final class CloseActivityListener implements View.OnClickListener {
    public final ZKSDAppActivity activity;

    public CloseActivityListener(ZKSDAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
