/*
 * Back-button click handler for the container fragment. On click it asks the host activity to go
 * back when that activity implements LauncherNavigator, and does nothing otherwise.
 */
package app.asset.home;

import android.view.View;

import androidx.annotation.NonNull;
import app.home.LauncherNavigator;

public final class FragmentClickListener implements View.OnClickListener {

    @NonNull
    public final AssetL2ContainerFragment fragment;

    public FragmentClickListener(@NonNull AssetL2ContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only hosts that act as navigators can go back
        Object context = fragment.requireActivity();
        final LauncherNavigator navigator = context instanceof LauncherNavigator ? (LauncherNavigator) context : null;
        if (navigator != null) {
            navigator.goBack();
        }
    }

}
