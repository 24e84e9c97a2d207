package app.settings;

import android.view.View;

/**
 * Back navigation finishes the activity from D0(), closing the whole screen, not just this
 * fragment.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final AccountManagementFragment fragment;

    public NavigationClickListener(AccountManagementFragment accountManagementFragment) {
        this.fragment = accountManagementFragment;
    }

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 fragment = this.fragment;
        AccountManagementFragment.Companion companion = AccountManagementFragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
        fragment.D0().finish();
    }
}
