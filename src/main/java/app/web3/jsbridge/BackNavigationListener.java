/*
 * Click handler for a back control in ZKSDAppActivity. It steps back through the activity's
 * WebView history when it can, and otherwise finishes the activity.
 */
package app.web3.jsbridge;

import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.webview.ZKSDAppActivity;

public final class BackNavigationListener implements View.OnClickListener {
    public final ZKSDAppActivity activity;

    public BackNavigationListener(ZKSDAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZKSDAppActivity activity = this.activity;
        WebView webView = activity.web3;
        // web3 is a late-initialized field, so a click before it is set throws instead of going on
        // with null.
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("web3");
            throw null;
        }
        if (webView.canGoBack()) {
            // The field is read and checked again before goBack is called.
            WebView current = activity.web3;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("web3");
                throw null;
            }
            current.goBack();
        } else {
            activity.finish();
        }
    }
}
