package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialogFragment owner;
    public DismissClickListener(AlertDialogFragment owner) {
        this.owner = owner;
    }
    /**
     * Every click dismisses owner, whichever view was clicked.
     */
    @Override
    public final void onClick(View view) {
            owner.dismiss();
        }
}
