package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final TipsDialog owner;
    public DismissClickListener(TipsDialog owner) {
        this.owner = owner;
    }
    /**
     * Every click calls Q0(false, false) on owner, whichever view was clicked.
     */
    @Override
    public final void onClick(View view) {
            owner.Q0(false, false);
        }
}
