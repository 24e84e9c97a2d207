/*
 * Runnable that evaluates two scripts in turn on the bridge's WebView. The setAddress script runs
 * first with its result dropped, then the callback script runs with its result printed.
 */
package app.web3.jsbridge;

public final class SetAddressScriptTask implements Runnable {
    public final EthereumBridge owner;
    public final String setAddress;
    public final String callback;

    public SetAddressScriptTask(EthereumBridge owner, String setAddress, String callback) {
        this.owner = owner;
        this.setAddress = setAddress;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.webView.evaluateJavascript(this.setAddress, NullResultCallback.INSTANCE);
        this.owner.webView.evaluateJavascript(this.callback, PrintResultCallback.INSTANCE);
    }
}
