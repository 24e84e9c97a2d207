/*
 * Click handler that starts FragmentContainerActivity from the settings fragment's activity,
 * passing AccountManagementFragment's Kotlin class as the screen to open and null as the third
 * argument.
 */
package app.settings;

import android.view.View;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class OpenAccountListListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public OpenAccountListListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click after detach fails here.
        FragmentActivity activity = fragment.requireActivity();
        FragmentContainerActivity.Companion.start(activity, Reflection.getOrCreateKotlinClass(AccountManagementFragment.class), null);
    }
}
