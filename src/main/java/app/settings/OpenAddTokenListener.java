/*
 * Click handler that starts FragmentContainerActivity with AboutUsFragment's Kotlin class and a
 * null third argument, launched from the settings fragment's activity.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

import kotlin.jvm.internal.Reflection;

public final class OpenAddTokenListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public OpenAddTokenListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Taken with requireActivity, so the fragment must still be attached when the click
        // arrives.
        FragmentActivity activity = this.fragment.requireActivity();
        FragmentContainerActivity.Companion.start(activity, Reflection.getOrCreateKotlinClass(AboutUsFragment.class), null);
    }
}
