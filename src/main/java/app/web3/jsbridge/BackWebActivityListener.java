/*
 * Click handler for a back control in the web activity. It steps back through that activity's
 * WebView history when possible, and otherwise closes the activity.
 */
package app.web3.jsbridge;

import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.webview.MeltaNorWebActivity;

public final class BackWebActivityListener implements View.OnClickListener {
    public final MeltaNorWebActivity activity;

    public BackWebActivityListener(MeltaNorWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MeltaNorWebActivity activity = this.activity;
        WebView webView = activity.webview;
        // webview is late-initialized, so a click that arrives before it is assigned throws
        // instead of using null.
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webview");
            throw null;
        }
        if (webView.canGoBack()) {
            WebView current = activity.webview;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webview");
                throw null;
            }
            current.goBack();
        } else {
            // With no history left, back closes the screen.
            activity.finish();
        }
    }
}
