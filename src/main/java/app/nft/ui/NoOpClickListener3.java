/*
 * Shared single-instance click listener; a click only reads the NftDetailFragment companion and
 * has no visible effect.
 */
package app.nft.ui;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    public static final NoOpClickListener3 instance = new NoOpClickListener3();
    /**
     * Both fields refer to the same object.
     */
    public static final NoOpClickListener3 INSTANCE = instance;

    @Override
    public final void onClick(View view) {
        NftDetailFragment.Launcher launcher = NftDetailFragment.Companion;
    }
}
