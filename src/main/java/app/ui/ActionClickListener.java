/*
 * Click listener that forwards each click to a Kotlin zero-argument function given at construction
 * and discards what that function returns.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The wildcard return type lets a function with any result be passed, since the result is
     * never read.
     */
    public final Function0<?> action;

    public ActionClickListener(Function0<?> action) {
        this.action = action;
    }

    /**
     * Every click runs action.invoke(). The clicked view is ignored.
     */
    @Override
    public final void onClick(final View view) {
        d.b0.c.l.e(this.action, "$action");
        this.action.invoke();
    }
}
