/*
 * Click handler that searches the ancestor fragments of a DepositContainerFragment for a
 * GasPopupController and calls show on the nearest one.
 */
package app.deposit.flow;

import android.view.View;

import d.b0.c.l;

public final class DismissClickListener implements View.OnClickListener {
    public final DepositContainerFragment fragment;

    public DismissClickListener(DepositContainerFragment depositContainerFragment) {
        this.fragment = depositContainerFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment current = this.fragment;
        int i = DepositContainerFragment.INITIAL_FLAG;
        l.e(current, "this$0");
        GasPopupController closeableParent;
        // Walk up the parent fragments until one can close the flow.
        while (true) {
            // The fragment itself is never tested, because the first step moves to its parent;
            // reaching a null parent ends the search with no controller.
            if (current == null) {
                closeableParent = null;
                break;
            }
            current = current.getParentFragment();
            if (current instanceof GasPopupController) {
                closeableParent = (GasPopupController) current;
                break;
            }
        }
        // If no ancestor is a controller, the click does nothing.
        if (closeableParent != null) {
            closeableParent.show();
        }
    }
}
