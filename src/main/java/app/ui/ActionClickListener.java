package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final d.b0.b.a action;

    public ActionClickListener(d.b0.b.a action) {
        this.action = action;
    }

    /**
     * Every click runs action.b(). The clicked view is ignored.
     */
    @Override
    public final void onClick(final View view) {
        d.b0.c.l.e(this.action, "$action");
        this.action.b();
    }
}
