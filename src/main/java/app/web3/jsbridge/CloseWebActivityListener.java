/*
 * Click handler that finishes its web activity at once, skipping the WebView history check done by
 * the back listener.
 */
package app.web3.jsbridge;

import android.view.View;

import org.meltanor.walletv3.webview.MeltaNorWebActivity;

public final class CloseWebActivityListener implements View.OnClickListener {
    public final MeltaNorWebActivity activity;

    public CloseWebActivityListener(MeltaNorWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
