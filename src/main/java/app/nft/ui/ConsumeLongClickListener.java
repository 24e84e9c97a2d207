/*
 * Shared, stateless long-click listener that does nothing except report every long press as
 * handled by returning true.
 */
package app.nft.ui;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        NftProfileFragment.Companion companion = NftProfileFragment.Companion;
        return true;
    }
}
