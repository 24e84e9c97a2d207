package app.settings;

import android.view.View;
import androidx.fragment.app.Fragment;

/**
 * Back navigation finishes the activity from requireActivity(), closing the whole screen, not just this
 * fragment.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final AccountManagementFragment fragment;

    public NavigationClickListener(AccountManagementFragment accountManagementFragment) {
        this.fragment = accountManagementFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
