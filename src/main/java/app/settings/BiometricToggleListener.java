/*
 * Click handler for the biometric toggle that checks the device through the fragment's
 * BiometricManager, then either shows a not-supported toast or passes the view lifecycle scope,
 * the IO dispatcher and a new BiometricToggleTask to u1.
 */
package app.settings;

import android.view.View;

import org.meltanor.walletv3.R;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

public final class BiometricToggleListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public BiometricToggleListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TokenSettingsFragment fragment = this.fragment;
        // Only a result of 0 counts as supported; every other value takes the toast branch and no
        // task is created.
        if (fragment.getBiometricManager().canAuthenticate(15) != 0) {
            fragment.showToast(R.string.your_device_not_support_biometric_credentials, 0);
        } else {
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getIO(), 0, new BiometricToggleTask(fragment), 2, null);
        }
    }
}
