/*
 * On any click, calls b() on the d.b0.b.a object passed in; the clicked view is ignored.
 */
package app.transaction.detail;

import android.view.View;

public final class InvokeActionClickListener implements View.OnClickListener {
    public final d.b0.b.a action;

    public InvokeActionClickListener(d.b0.b.a action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {

        d.b0.b.a action = this.action;

        action.b();
    }

}
