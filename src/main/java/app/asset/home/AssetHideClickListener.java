/*
 * Click handler that asks the hosting activity to go back through LauncherNavigator.goBack; when
 * the activity does not implement LauncherNavigator, the click does nothing.
 */
package app.asset.home;

import android.view.View;

import app.home.LauncherNavigator;

public final class AssetHideClickListener implements View.OnClickListener {
    public final AssetL1Fragment fragment;

    public AssetHideClickListener(AssetL1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LauncherNavigator navigator;
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        if (fragment.requireActivity() instanceof LauncherNavigator) {
            navigator = (LauncherNavigator) fragment.requireActivity();
        } else {
            navigator = null;
        }
        if (navigator != null) {
            navigator.goBack();
        }
    }
}
