package app.ui.account;

import android.view.View;

/**
 * Finishes PrivateKeyBackupFragment's host activity, exactly like CloseScreenClickListener.
 */
public final class CloseScreenClickListener2 implements View.OnClickListener {
    public final PrivateKeyBackupFragment fragment;

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 fragment = this.fragment;
        PrivateKeyBackupFragment.Companion companion = PrivateKeyBackupFragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
        fragment.D0().finish();
    }

    public CloseScreenClickListener2(PrivateKeyBackupFragment fragment) {
        this.fragment = fragment;
    }
}
