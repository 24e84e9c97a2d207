/*
 * Click handler that checks the words picked in MnemonicVerificationV2Fragment against the
 * expected list and, on a match, creates the account with accountGenerator and starts
 * OnNextClickedCoroutine with it. Each failure ends in one short toast: an incomplete selection,
 * wrong words, or failed account creation. The branches only choose the activity, resources and
 * message id, and the single toast line at the end shows the message. The success path returns
 * early, so it never reaches that line.
 */
package app.ui.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import java.util.List;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.chain.AccountGenerator;
import app.channel.utils.result.Result2;

import d.b0.c.l;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

public final class VerifyMnemonicClickListener implements View.OnClickListener {
    public final MnemonicVerificationV2Fragment fragment;

    public VerifyMnemonicClickListener(MnemonicVerificationV2Fragment mnemonicVerificationV2Fragment) {
        this.fragment = mnemonicVerificationV2Fragment;
    }

    @Override
    public final void onClick(View view) {
        MnemonicVerificationV2Fragment mnemonicVerificationV2Fragment = this.fragment;
        l.e(mnemonicVerificationV2Fragment, "this$0");
        // Counts are compared first, so any count mismatch, for example 11 picked against 12
        // expected, reports please_finish_mnemonic_input without comparing the words.
        int selectedCount = mnemonicVerificationV2Fragment.mnemonicSelected.size();
        List<String> correctMnemonics = mnemonicVerificationV2Fragment.correctMnemonics;
        if (correctMnemonics == null) {
            l.l("correctMnemonics");
            throw null;
        }
        FragmentActivity activity;
        Resources resources;
        int messageId;
        if (selectedCount != correctMnemonics.size()) {
            activity = mnemonicVerificationV2Fragment.getActivity();
            resources = mnemonicVerificationV2Fragment.requireActivity().getResources();
            messageId = R.string.please_finish_mnemonic_input;
        } else {
            List<String> expectedMnemonics = mnemonicVerificationV2Fragment.correctMnemonics;
            if (expectedMnemonics == null) {
                l.l("correctMnemonics");
                throw null;
            }
            // Both lists go through d.x.i.B with identical arguments and the two results are
            // passed to l.a; a false result gives mnemonic_verify_failed.
            if (!l.a(d.x.i.B(expectedMnemonics, " ", null, null, 0, null, null, 62),
                    d.x.i.B(mnemonicVerificationV2Fragment.mnemonicSelected, " ", null, null, 0, null, null, 62))) {
                activity = mnemonicVerificationV2Fragment.getActivity();
                resources = mnemonicVerificationV2Fragment.requireActivity().getResources();
                messageId = R.string.mnemonic_verify_failed;
            } else {
                AccountGenerator accountGenerator = mnemonicVerificationV2Fragment.accountGenerator;
                if (accountGenerator == null) {
                    l.l("accountGenerator");
                    throw null;
                }
                MnemonicParam component = mnemonicVerificationV2Fragment.component;
                if (component == null) {
                    l.l("component");
                    throw null;
                }
                long chainId = component.chainId;
                String name = component.name;
                String password = component.password;
                List<String> mnemonicWords = mnemonicVerificationV2Fragment.correctMnemonics;
                if (mnemonicWords == null) {
                    l.l("correctMnemonics");
                    throw null;
                }
                // correctMnemonics, not the user's selection, is passed to createFromMnemonic; by
                // this point the selection has already matched it.
                Result2<Account> createFromMnemonic = accountGenerator.createFromMnemonic(chainId, name, password, mnemonicWords);
                // Only a Result2.Success continues; any other Result2 falls through to
                // wallet_create_fail.
                if (createFromMnemonic instanceof Result2.Success) {
                    Account success = (Account) ((Result2.Success) createFromMnemonic).data;
                    LifecycleOwner lifecycleOwner = mnemonicVerificationV2Fragment.getViewLifecycleOwner();
                    l.d(lifecycleOwner, "viewLifecycleOwner");
                    // The coroutine receives the fragment and the new account and runs in the
                    // view's lifecycle scope with m.a.q0.b, so it is tied to the fragment's view.
                    d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), m.a.q0.b, 0, new OnNextClickedCoroutine(mnemonicVerificationV2Fragment, success), 2, null);
                    return;
                }
                activity = mnemonicVerificationV2Fragment.requireActivity();
                resources = mnemonicVerificationV2Fragment.requireActivity().getResources();
                messageId = R.string.wallet_create_fail;
            }
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, resources.getString(messageId), 0).show();
    }
}
