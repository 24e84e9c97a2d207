/*
 * Shared no-op callback for a JavaScript evaluation result, used when the address-setting script
 * runs.
 */
package app.web3.jsbridge;

import android.webkit.ValueCallback;

public final class NullResultCallback implements ValueCallback<String> {
    public static final app.web3.jsbridge.NullResultCallback INSTANCE = new app.web3.jsbridge.NullResultCallback();

    @Override
    public final void onReceiveValue(String value) {
    }
}
