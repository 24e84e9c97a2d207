/*
 * Click handler that asks the settings fragment's host activity to navigate back, but only when
 * that activity implements BackNavigationHost.
 */
package app.settings;

import android.view.View;

import app.client.core.ui.home.BackNavigationHost;
import androidx.fragment.app.Fragment;

public final class ActivityBackListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public ActivityBackListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        BackNavigationHost host;
        // Any other activity leaves host null, so the click does nothing; requireActivity throws
        // if the fragment is no longer attached.
        if (fragment.requireActivity() instanceof BackNavigationHost) {
            host = (BackNavigationHost) fragment.requireActivity();
        } else {
            host = null;
        }
        if (host != null) {
            host.navigateBack();
        }
    }
}
