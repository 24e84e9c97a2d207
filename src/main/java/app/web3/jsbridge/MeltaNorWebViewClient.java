/*
 * WebViewClient that catches tel: links, in any letter case, and opens the system dialer with the
 * link instead of loading it. All other URLs go to the default handling.
 */
package app.web3.jsbridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.webview.MeltaNorWebActivity;

public final class MeltaNorWebViewClient extends WebViewClient {
    public final MeltaNorWebActivity activity;

    public MeltaNorWebViewClient(MeltaNorWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String str;
        Uri uri;
        Uri url;
        // A null request, a null URL or a URL without a scheme all give a null scheme, which
        // becomes an empty string below.
        String scheme = (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null) ? null : url.getScheme();
        if (scheme != null) {
            // The ROOT locale keeps lowercasing independent of the device language; for example,
            // "TEL" becomes "tel".
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerCase = scheme.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            str = lowerCase;
        } else {
            str = "";
        }
        // Any scheme other than tel, including the empty one, falls back to the superclass.
        if (!Intrinsics.areEqual(str, "tel")) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        if (webResourceRequest == null) {
            uri = null;
        } else {
            uri = webResourceRequest.getUrl();
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // Returning true stops the WebView from loading the URL itself.
        this.activity.startActivity(new Intent("android.intent.action.DIAL", uri));
        return true;
    }
}
