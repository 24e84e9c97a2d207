package app.ui.account;

import android.view.View;

/**
 * Finishes the whole activity hosting MnemonicBackupFragment rather than removing only the
 * fragment.
 */
public final class CancelClickListener implements View.OnClickListener {

    public final MnemonicBackupFragment fragment;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        this.fragment.requireActivity().finish();
    }

    public CancelClickListener(MnemonicBackupFragment fragment) { super(); this.fragment = fragment; }
}
