/*
 * Shared no-op callback for a JavaScript evaluation result, used by RunScriptTask.
 */
package app.web3.jsbridge;

import android.webkit.ValueCallback;

public final class VoidResultCallback implements ValueCallback<String> {
    public static final app.web3.jsbridge.VoidResultCallback INSTANCE = new app.web3.jsbridge.VoidResultCallback();

    @Override
    public final void onReceiveValue(String value) {
    }
}
