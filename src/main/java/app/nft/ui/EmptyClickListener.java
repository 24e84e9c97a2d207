/*
 * Stateless click listener shared through the single INSTANCE; onClick only reads
 * NftRecordsFragment.Companion and changes no state.
 */
package app.nft.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public EmptyClickListener() {
    }

    @Override
    public final void onClick(View view) {
        NftRecordsFragment.Launcher launcher = NftRecordsFragment.Companion;
    }
}
