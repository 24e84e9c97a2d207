package app.ui.account;

import android.view.View;

/**
 * Closes PrivateKeyBackupFragment's host activity on click and sets no result first.
 */
public final class CloseScreenClickListener implements View.OnClickListener {
    public final PrivateKeyBackupFragment fragment;

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 fragment = this.fragment;
        PrivateKeyBackupFragment.Companion companion = PrivateKeyBackupFragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
        fragment.D0().finish();
    }

    public CloseScreenClickListener(PrivateKeyBackupFragment fragment) {
        this.fragment = fragment;
    }
}
