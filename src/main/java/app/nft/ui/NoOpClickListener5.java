/*
 * Shared click listener that ignores every click; INSTANCE is the single object to reuse.
 */
package app.nft.ui;

import android.view.View;

public final class NoOpClickListener5 implements View.OnClickListener {
    public static final NoOpClickListener5 INSTANCE = new NoOpClickListener5();

    @Override
    public final void onClick(View view) {
        // Intentionally does nothing
    }
}
