/*
 * Click handler that closes the whole host activity of a MnemonicVerificationV2Fragment, not only
 * the fragment.
 */
package app.ui.account;

import android.view.View;

import d.b0.c.l;

public final class BackClickListener implements View.OnClickListener {
    public final MnemonicVerificationV2Fragment fragment;

    public BackClickListener(MnemonicVerificationV2Fragment mnemonicVerificationV2Fragment) {
        this.fragment = mnemonicVerificationV2Fragment;
    }

    @Override
    public final void onClick(View view) {
        MnemonicVerificationV2Fragment mnemonicVerificationV2Fragment = this.fragment;
        l.e(mnemonicVerificationV2Fragment, "this$0");
        // No result is set before finish(), so the launching screen gets the default canceled
        // result unless one was set elsewhere.
        mnemonicVerificationV2Fragment.requireActivity().finish();
    }
}
