/*
 * Click handler that asks its MnemonicGenerateFragment to produce new words through
 * refreshMnemonics().
 */
package app.ui.account;

import android.view.View;

import d.b0.c.l;

public final class RegenerateListener implements View.OnClickListener {
    public final MnemonicGenerateFragment fragment;

    public RegenerateListener(MnemonicGenerateFragment mnemonicGenerateFragment) {
        this.fragment = mnemonicGenerateFragment;
    }

    @Override
    public final void onClick(View view) {
        MnemonicGenerateFragment mnemonicGenerateFragment = this.fragment;
        l.e(mnemonicGenerateFragment, "this$0");
        // The listener holds no state of its own; every effect of the click comes from
        // refreshMnemonics on the fragment.
        mnemonicGenerateFragment.refreshMnemonics();
    }
}
