/*
 * Runnable that evaluates a script in the owning bridge's WebView and drops the result through
 * EmptyResultCallback.
 */
package app.web3.jsbridge;

public final class RunScriptQuietTask implements Runnable {
    public final EthereumBridge owner;
    public final String script;

    public RunScriptQuietTask(EthereumBridge owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public final void run() {
        // WebView requires this call on the WebView's own thread, which is why it is wrapped in a
        // Runnable.
        this.owner.webView.evaluateJavascript(this.script, EmptyResultCallback.INSTANCE);
    }
}
