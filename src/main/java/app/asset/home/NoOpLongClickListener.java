/*
 * One shared instance serves every view, since the listener holds no state. Returning true stops
 * any further long-click handling of the press.
 */
package app.asset.home;

import android.view.View;

/**
 * Consumes long presses without doing anything.
 */
public final class NoOpLongClickListener implements View.OnLongClickListener {

    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
