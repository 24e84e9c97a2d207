/*
 * Injects a web3 provider into each page of ZKSDAppActivity's WebView as the page starts. It reads
 * the raw script resource fully as UTF-8 and evaluates it. A second script then builds a provider
 * from the account's chain id and RPC URL, assigns window.ethereum and window.web3, and sends the
 * provider's messages to window._tw_.postMessage as JSON strings. Any throwable is rethrown
 * unchecked.
 */
package app.web3.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.webview.ZKSDAppActivity;

public final class ZKSDWebViewClient extends WebViewClient {
    public final ZKSDAppActivity activity;

    public ZKSDWebViewClient(ZKSDAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        try {
            // The superclass call runs first. The scripts then run each time a page begins
            // loading, so every navigation gets a fresh provider.
            super.onPageStarted(webView, str, bitmap);
            // Both script steps are skipped when WebView passes null.
            if (webView != null) {
                // Load the bundled provider script and run it in the page.
                InputStream stream = this.activity.getResources().openRawResource(R.raw.trust_min);
                Charset charset = Charsets.UTF_8;
                InputStreamReader streamReader = new InputStreamReader(stream, charset);
                Reader reader;
                // An InputStreamReader is never a BufferedReader, so the else branch always wraps
                // it with an 8192-char buffer.
                if ((Object) streamReader instanceof BufferedReader) {
                    reader = (BufferedReader) (Object) streamReader;
                } else {
                    reader = new BufferedReader(streamReader, 8192);
                }
                String script;
                try {
                    StringWriter writer = new StringWriter();
                    // Reads in 8192-char chunks until read returns -1 at end of stream. Only read
                    // chars are written, so a short final chunk is copied exactly.
                    char[] buffer = new char[8192];
                    while (true) {
                        int read = reader.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        writer.write(buffer, 0, read);
                    }
                    script = writer.toString();
                } catch (Throwable e) {
                    try {
                        // The original throwable propagates after the finally step has run.
                        throw e;
                    } finally {
                        r.g.a.k.L(reader, e);
                    }
                }
                r.g.a.k.L(reader, null);
                // A null callback is passed because the result of the resource script is not
                // needed.
                webView.evaluateJavascript(script, null);
            }
            // The configuration script refers to a global provider namespace, so it is evaluated
            // after the resource script.
            if (webView != null) {
                Account account = this.activity.account;
                // account is late-initialized, so a page that starts loading before it is set
                // throws.
                if (account == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("account");
                    throw null;
                }
                // The chain id is inserted as a bare number; for example, chain id 1 yields
                // "chainId: 1" in the script.
                long chainId = account.getChain().chainId;
                Account account2 = this.activity.account;
                if (account2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("account");
                    throw null;
                }
                // The script is wrapped in an immediately invoked function so that config stays
                // local. The RPC URL is placed inside double quotes, and isDebug is fixed to
                // false.
                webView.evaluateJavascript("\n        (function() {\n            var config = {\n                chainId: " + chainId + ",\n                rpcUrl: \"" + account2.getChain().info.rpcUrlInUse() + "\",\n                isDebug: false\n            };\n            window.ethereum = new trustwallet.Provider(config);\n            window.web3 = new trustwallet.Web3(window.ethereum);\n            trustwallet.postMessage = (json) => {\n                window._tw_.postMessage(JSON.stringify(json));\n            }\n        })();\n        ", null);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from reading the resource, leave
            // onPageStarted unwrapped, since the override cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable passes through unchanged. The
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
