/*
 * Keeps the withdraw receiver field in step with the current account. Each non-null Account that
 * reaches onChanged copies its address into the fragment's etToAddress. It does this only while
 * the field is blank, so a later emission never replaces an address the user has typed.
 */
package app.withdraw;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.meltanor.walletv3.database.Account;

public final class AccountAddressObserver implements Observer {
    public final FastWithdrawFragment fragment;

    public AccountAddressObserver(FastWithdrawFragment fastWithdrawFragment) {
        this.fragment = fastWithdrawFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FastWithdrawFragment fragment = this.fragment;
        Account account = (Account) obj;
        // A null account is ignored, so the field keeps whatever it holds.
        if (account != null) {
            // etToAddress must already be assigned when the observer fires; otherwise an
            // UninitializedPropertyAccessException is thrown before the text is read.
            EditText etToAddress = fragment.etToAddress;
            if (etToAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
                throw null;
            }
            Editable text = etToAddress.getText();
            Intrinsics.checkNotNullExpressionValue(text, "etToAddress.text");
            // Prefill the receiver with the account address only when the field is still empty
            if (StringsKt.isBlank(text)) {
                EditText addressField = fragment.etToAddress;
                if (addressField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
                    throw null;
                }
                addressField.setText(account.getAddress());
            }
        }
    }
}
