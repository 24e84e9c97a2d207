/*
 * Runnable that evaluates a script in the owning bridge's WebView and discards the result through
 * VoidResultCallback.
 */
package app.web3.jsbridge;

public final class RunScriptTask implements Runnable {
    public final EthereumBridge owner;
    public final String script;

    public RunScriptTask(EthereumBridge owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public final void run() {
        // Like any WebView call, this must run on the WebView's thread.
        this.owner.webView.evaluateJavascript(this.script, VoidResultCallback.INSTANCE);
    }
}
