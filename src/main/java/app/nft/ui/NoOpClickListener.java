/*
 * Shared click listener whose handler only reads NftDetailFragment.Companion, so clicks on its
 * views change nothing visible.
 */
package app.nft.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        NftDetailFragment.Launcher launcher = NftDetailFragment.Companion;
    }
}
