package app.ui.account;

import android.view.View;

/**
 * Finishes the whole activity hosting PwdSetupFragment rather than removing only the fragment.
 */
public final class ExitClickListener implements View.OnClickListener {

    public final PwdSetupFragment fragment;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        this.fragment.requireActivity().finish();
    }

    public ExitClickListener(PwdSetupFragment fragment) { super(); this.fragment = fragment; }
}
