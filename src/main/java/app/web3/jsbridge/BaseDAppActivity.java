/*
 * Base activity that registers a context-available callback in its constructor. Injection into the
 * concrete ZKSDAppActivity therefore runs once the activity has a context.
 */
package app.web3.jsbridge;

import app.ui.locale.LocaleActivity;

import org.meltanor.walletv3.webview.ZKSDAppActivity;

public abstract class BaseDAppActivity extends LocaleActivity {
    /**
     * Guard flag that the first injectOnce call sets to true, so later calls skip injection.
     */
    public boolean dismissed = false;

    public BaseDAppActivity() {
        super();
        // Registering in the constructor puts the callback in place before any context is
        // attached.
        addOnContextAvailableListener(new ActivityAttachCallback(this));
    }

    // Runs the injection only the first time a context becomes available.
    @Override
    public void injectOnce() {
        if (!this.dismissed) {
            this.dismissed = true;
            ((ActivityHandler) generatedComponent()).inject((ZKSDAppActivity) this);
        }
    }
}
