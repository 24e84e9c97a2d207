/*
 * Receives the Account returned by an activity result and shows it on an AccountDetailFragment. It
 * stores the account on the fragment, then writes the account's name into the name field and its
 * address into the address view.
 */
package app.ui.account;

import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.database.Account;

public final class AccountLoadObserver implements ActivityResultCallback<Account> {

    public final AccountDetailFragment fragment;

    @Override
    public final void onActivityResult(Account obj) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Account account = (Account) obj;
        // A null result leaves the fragment and its views untouched.
        if (account != null) {
            // The account is stored before the views are checked, so it is kept even when an unset
            // view makes the code below throw.
            fragment.account = account;
            EditText editText = fragment.etName;
            if (editText != null) {
                editText.setText(account.getName());
                TextView textView = fragment.tvAddress;
                if (textView != null) {
                    textView.setText(account.getAddress());
                } else {
                    // An unset view field throws UninitializedPropertyAccessException; the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("tvAddress");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etName");
                throw null;
            }
        }
    }

    public AccountLoadObserver(AccountDetailFragment fragment) {
        this.fragment = fragment;
    }
}
