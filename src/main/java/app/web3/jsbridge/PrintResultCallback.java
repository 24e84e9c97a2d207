/*
 * Callback that prints the result string of a JavaScript evaluation to standard output.
 */
package app.web3.jsbridge;

import android.webkit.ValueCallback;

public final class PrintResultCallback implements ValueCallback<String> {
    public static final app.web3.jsbridge.PrintResultCallback INSTANCE = new app.web3.jsbridge.PrintResultCallback();

    @Override
    public final void onReceiveValue(String value) {
        // WebView delivers the result as JSON text, for example "null" when the script yields
        // undefined.
        System.out.println((Object) value);
    }
}
