/*
 * Shared singleton click listener whose onClick only reads NftRecordsFragment.Companion into a
 * local and takes no other action.
 */
package app.nft.ui;

import android.view.View;

public final class NoOpClickListenerA implements View.OnClickListener {
    public static final NoOpClickListenerA instance = new NoOpClickListenerA();

    @Override
    public final void onClick(View view) {
        NftRecordsFragment.Launcher launcher = NftRecordsFragment.Companion;
    }
}
