/*
 * Chrome client for the web activity. It leaves console messages to default handling and copies
 * each page title into the activity's title view.
 */
package app.web3.jsbridge;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.webview.MeltaNorWebActivity;

public final class MeltaNorChromeClient extends WebChromeClient {
    public final MeltaNorWebActivity activity;

    public MeltaNorChromeClient(MeltaNorWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning false lets WebView handle console messages its default way.
        return false;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        TextView tvTitle = this.activity.tvTitle;
        // tvTitle is late-initialized, so a title that arrives before it is set throws.
        if (tvTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
        }
        // A null page title shows a fixed fallback name instead.
        tvTitle.setText(str == null ? "MeltaNor" : str);
    }
}
