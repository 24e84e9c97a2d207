/*
 * Shared long-click listener that returns true, marking every long press as consumed so no further
 * long-press handling runs.
 */
package app.home;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
