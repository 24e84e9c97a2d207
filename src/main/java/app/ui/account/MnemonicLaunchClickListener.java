package app.ui.account;

import android.view.View;

public final class MnemonicLaunchClickListener implements View.OnClickListener {
    public final ImportWalletOptionFragment fragment;

    @Override
    public final void onClick(View view) {
        ImportWalletOptionFragment importWalletOptionFragment = this.fragment;
        int i = ImportWalletOptionFragment.defaultFlag;
        d.b0.c.l.e(importWalletOptionFragment, "this$0");
        // Both mnemonicLauncher and args must be set before any click; either one missing ends in
        // a throw.
        q.a.e.c<MnemonicParam> launcher = importWalletOptionFragment.mnemonicLauncher;
        if (launcher != null) {
            MnemonicParam mnemonicParam = importWalletOptionFragment.args;
            if (mnemonicParam != null) {
                // args goes to the launcher unchanged as the launch input.
                launcher.a(mnemonicParam, null);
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
