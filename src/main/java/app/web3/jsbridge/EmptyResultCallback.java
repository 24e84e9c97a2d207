/*
 * Shared callback that discards the result string of a JavaScript evaluation.
 */
package app.web3.jsbridge;

import android.webkit.ValueCallback;

public final class EmptyResultCallback implements ValueCallback<String> {
    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

    @Override
    public final void onReceiveValue(String value) {
    }
}
