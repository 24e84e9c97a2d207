/*
 * Navigates back when the bound view is tapped. If the host activity of TransContainerFragment
 * implements LauncherNavigator, its goBack is called; any other host activity leaves the click
 * without effect.
 */
package app.transactions;

import android.view.View;

import app.home.LauncherNavigator;

import androidx.fragment.app.Fragment;

public final class HostCallbackClickListener implements View.OnClickListener {

    public final TransContainerFragment fragment;

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        int DEFAULT_TAB = TransContainerFragment.DEFAULT_TAB;
        d.b0.c.l.e(fragment, "this$0");
        LauncherNavigator navigator = fragment.requireActivity() instanceof LauncherNavigator ? (LauncherNavigator) fragment.requireActivity() : null;
        if (navigator != null) {
            navigator.goBack();
        }
    }

    public HostCallbackClickListener(TransContainerFragment fragment) {
        this.fragment = fragment;
    }
}
