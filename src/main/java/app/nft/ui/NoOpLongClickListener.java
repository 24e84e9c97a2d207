/*
 * Shared long-click listener that only returns true, marking every long press as consumed so no
 * default long-click handling runs.
 */
package app.nft.ui;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
