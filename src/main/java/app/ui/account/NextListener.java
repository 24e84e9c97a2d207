/*
 * Click handler for the continue step of MnemonicGenerateFragment. It requires the agreement
 * checkbox to be ticked, then launches the next screen with a MnemonicParam that carries the
 * generated words as one string.
 */
package app.ui.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import d.b0.c.l;

import org.meltanor.walletv3.R;

public final class NextListener implements View.OnClickListener {
    public final MnemonicGenerateFragment fragment;

    public NextListener(MnemonicGenerateFragment mnemonicGenerateFragment) {
        this.fragment = mnemonicGenerateFragment;
    }

    @Override
    public final void onClick(View view) {
        String mnemonicsText;
        MnemonicGenerateFragment mnemonicGenerateFragment = this.fragment;
        l.e(mnemonicGenerateFragment, "this$0");
        CheckBox cbAgreement = mnemonicGenerateFragment.cbAgreement;
        if (cbAgreement == null) {
            l.l("cbAgreement");
            throw null;
        }
        // An unticked box only shows the please_read_agreement_first toast; duration 0 is
        // Toast.LENGTH_SHORT.
        if (!cbAgreement.isChecked()) {
            Toast.makeText(mnemonicGenerateFragment.getActivity(), mnemonicGenerateFragment.requireActivity().getResources().getString(R.string.please_read_agreement_first), 0).show();
        } else if (!mnemonicGenerateFragment.mnemonics.isEmpty()) {
            androidx.activity.result.ActivityResultLauncher<MnemonicParam> launcher = mnemonicGenerateFragment.launcher;
            if (launcher != null) {
                MnemonicParam component = mnemonicGenerateFragment.component;
                if (component != null) {
                    mnemonicsText = d.x.i.B(mnemonicGenerateFragment.mnemonics, " ", null, null, 0, null, null, 62);
                    long chainId = component.chainId;
                    String name = component.name;
                    String password = component.password;
                    String privateKey = component.privateKey;
                    l.e(name, "name");
                    l.e(password, "password");
                    l.e(mnemonicsText, "mnemonics");
                    l.e(privateKey, "privateKey");
                    // A fresh MnemonicParam is built in which chainId, name, password and
                    // privateKey are copied from component and only the fourth argument becomes
                    // mnemonicsText; launcher and component must both be set beforehand, or the
                    // click ends in an exception.
                    launcher.launch(new MnemonicParam(chainId, name, password, mnemonicsText, privateKey), null);
                    return;
                }
                l.l("component");
                throw null;
            }
            l.l("launcher");
            throw null;
        }
    }
}
