/*
 * Single-method contract for injecting into a ZKSDAppActivity.
 */
package app.web3.jsbridge;

import org.meltanor.walletv3.webview.ZKSDAppActivity;

public interface ActivityHandler {
    void inject(ZKSDAppActivity activity);
}
