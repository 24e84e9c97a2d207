/*
 * Shared click listener whose onClick only reads NftDetailFragment.Companion, so a click has no
 * visible effect.
 */
package app.nft.ui;

import android.view.View;

public final /* synthetic */ class NoOpClickListener2 implements View.OnClickListener {
        public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            NftDetailFragment.Companion companion = NftDetailFragment.Companion;
        }
    }
