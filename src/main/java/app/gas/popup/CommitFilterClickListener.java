/*
 * Click handler that passes the owning FilterPopup's current filter to onCommit and then dismisses
 * the popup, which runs FilterDismissListener2 and so onDismiss after onCommit.
 */
package app.gas.popup;

import android.view.View;

import d.b0.c.l;

public final class CommitFilterClickListener implements View.OnClickListener {

    public final FilterPopup owner;

    public CommitFilterClickListener(FilterPopup filterPopup) {
        this.owner = filterPopup;
    }

    @Override
    public final void onClick(View view) {
        FilterPopup filterPopup = this.owner;
        l.e(filterPopup, "this$0");
        filterPopup.onCommit.invoke(filterPopup.filter);
        filterPopup.popupWindow.dismiss();
    }
}
