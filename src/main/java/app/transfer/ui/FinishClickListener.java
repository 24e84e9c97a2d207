/*
 * On click, closes the hosting activity; requireActivity throws if the fragment is no longer
 * attached.
 */
package app.transfer.ui;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final TransferNftL2Fragment fragment;

    public FinishClickListener(TransferNftL2Fragment transferNftL2Fragment) {
        this.fragment = transferNftL2Fragment;
    }

    @Override
    public final void onClick(View view) {
        TransferNftL2Fragment owner = this.fragment;
        owner.requireActivity().finish();
    }
}
