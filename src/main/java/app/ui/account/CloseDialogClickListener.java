package app.ui.account;

import android.view.View;

/**
 * Finishes the whole host activity of MnemonicBackupFragment on click.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final MnemonicBackupFragment fragment;

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 fragment = this.fragment;
        MnemonicBackupFragment.FragmentCompanion companion = MnemonicBackupFragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
        fragment.D0().finish();
    }

    public CloseDialogClickListener(MnemonicBackupFragment fragment) {
        this.fragment = fragment;
    }
}
