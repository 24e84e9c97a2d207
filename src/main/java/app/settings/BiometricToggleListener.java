package app.settings;

import android.view.View;

import org.meltanor.walletv3.R;

import app.ui.loadlist.BaseFragment;

/**
 * Checks biometric support before toggling. On a device without support it shows a toast and
 * changes nothing.
 */
public final class BiometricToggleListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public BiometricToggleListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TokenSettingsFragment fragment = this.fragment;
        // The value 15 is passed as given to the biometric check. Any nonzero result counts as
        // unsupported.
        if (((q.d.i) fragment.biometricManager.getValue()).a(15) != 0) {
            BaseFragment.showToast$default(fragment, R.string.your_device_not_support_biometric_credentials, 0, 2, null);
        } else {
            q.s.w_2 owner = fragment.P();
            // Runs on the view lifecycle scope, so the toggle task is cancelled when the view is
            // destroyed.
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(owner), m.a.q0.b, 0, new BiometricToggleTask(fragment, null), 2, null);
        }
    }
}
