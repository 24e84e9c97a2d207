/*
 * Keeps the biometric toggle's checked state in step with each Account emission: a null account,
 * or one with biometrics off, unchecks it.
 */
package app.settings;

import android.widget.ToggleButton;

import org.meltanor.walletv3.database.Account;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class BiometricStateObserver implements Observer<Account> {
    public final TokenSettingsFragment fragment;

    public BiometricStateObserver(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // q.s.g0
    public final void onChanged(Account value) {
        TokenSettingsFragment fragment = this.fragment;
        Account account = (Account) value;
        ToggleButton bioToggle = fragment.bioToggle;
        if (bioToggle == null) {
            // Throws UninitializedPropertyAccessException when bioToggle was never assigned; the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bioToggle");
            throw null;
        }
        bioToggle.setChecked(account != null && account.isBioEnable());
    }
}
