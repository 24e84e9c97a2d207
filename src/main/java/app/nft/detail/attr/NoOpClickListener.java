/*
 * Click listener that ignores every click, shared through one static instance.
 */
package app.nft.detail.attr;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // The click does nothing.
    }
}
