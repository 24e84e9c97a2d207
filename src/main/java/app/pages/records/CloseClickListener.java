package app.pages.records;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final TokenTransRecordFragment fragment;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        // Finishes the whole activity hosting the records fragment rather than removing only the
        // fragment.
        this.fragment.requireActivity().finish();
    }

    public CloseClickListener(TokenTransRecordFragment fragment) { super(); this.fragment = fragment; }
}
