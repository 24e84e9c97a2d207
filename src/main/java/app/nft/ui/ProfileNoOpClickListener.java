/*
 * Shared click listener that does nothing on click, exposed as one INSTANCE because it holds no
 * state.
 */
package app.nft.ui;

import android.view.View;

public final class ProfileNoOpClickListener implements View.OnClickListener {
    public static final ProfileNoOpClickListener INSTANCE = new ProfileNoOpClickListener();

    @Override
    public final void onClick(View view) {
        NftProfileFragment.Companion companion = NftProfileFragment.Companion;
    }
}
