/*
 * Shared singleton click listener whose onClick only reads NftProfileFragment.Companion into a
 * local and takes no other action.
 */
package app.nft.ui;

import android.view.View;

public final class NoOpClickListenerB implements View.OnClickListener {
    public static final NoOpClickListenerB INSTANCE = new NoOpClickListenerB();

    @Override
    public final void onClick(View view) {
        NftProfileFragment.Launcher launcher = NftProfileFragment.Companion;
    }
}
