/*
 * Chrome client for ZKSDAppActivity. It leaves console messages to default handling and shows each
 * page title in the activity's title view, with a fixed fallback for null. File-chooser requests
 * go to the activity's FileChooser.
 */
package app.web3.jsbridge;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.web3.jsbridge.filechooser.FileChooser;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.webview.ZKSDAppActivity;

public final class ZKSDChromeClient extends WebChromeClient {
    public final ZKSDAppActivity activity;

    public ZKSDChromeClient(ZKSDAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning false keeps WebView's default console handling.
        return false;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        String str2;
        TextView tvTitle = this.activity.tvTitle;
        // tvTitle is a late-initialized view, so a title that arrives before it is set throws.
        if (tvTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
        }
        if (str == null) {
            str2 = "MeltaNor";
        } else {
            str2 = str;
        }
        tvTitle.setText(str2);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        FileChooser fileChooser = this.activity.fileChooser;
        // fileChooser must be set before a page opens a file input, or this throws.
        if (fileChooser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileChooser");
            throw null;
        }
        // The chooser's boolean is returned as is. True tells WebView that the callback will be
        // invoked later.
        return fileChooser.showFileChooser(webView, valueCallback, fileChooserParams);
    }
}
