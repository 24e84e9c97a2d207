/*
 * Click handler that starts ImportWalletOptionFragment's mnemonicLauncher with the fragment's
 * MnemonicParam args. The next screen therefore receives the same chain, name, password and key
 * data. The result later arrives through whatever callback was registered with that launcher.
 */
package app.ui.account;

import android.view.View;
import androidx.activity.result.ActivityResultLauncher;

public final class MnemonicLaunchClickListener implements View.OnClickListener {
    public final ImportWalletOptionFragment fragment;

    @Override
    public final void onClick(View view) {
        ImportWalletOptionFragment importWalletOptionFragment = this.fragment;
        int i = ImportWalletOptionFragment.defaultFlag;
        d.b0.c.l.e(importWalletOptionFragment, "this$0");
        ActivityResultLauncher<MnemonicParam> launcher = importWalletOptionFragment.mnemonicLauncher;
        // Both the launcher and args must be set before any click. A null in either ends the
        // handler through its own branch, and nothing is launched.
        if (launcher != null) {
            MnemonicParam mnemonicParam = importWalletOptionFragment.args;
            if (mnemonicParam != null) {
                // A null options argument means no ActivityOptionsCompat, so the launch uses
                // default activity options.
                launcher.launch(mnemonicParam, null);
            } else {
                d.b0.c.l.l("component");
                throw null;
            }
        } else {
            d.b0.c.l.l("mnemonicLauncher");
            throw null;
        }
    }

    public MnemonicLaunchClickListener(ImportWalletOptionFragment fragment) {
        this.fragment = fragment;
    }
}
