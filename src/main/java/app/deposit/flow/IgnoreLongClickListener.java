/*
 * Shared singleton long-click listener that returns true, so any long press on a view it is
 * attached to is reported as handled.
 */
package app.deposit.flow;

import android.view.View;

public final class IgnoreLongClickListener implements View.OnLongClickListener {

    public static final IgnoreLongClickListener INSTANCE = new IgnoreLongClickListener();

    @Override
    public final boolean onLongClick(View it) {
        int INITIAL_FLAG = DepositContainerFragment.INITIAL_FLAG;
        return true;
    }
}
