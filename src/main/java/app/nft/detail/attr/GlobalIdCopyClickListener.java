/*
 * Click listener that opens NftRecordsFragment for one market item, using the adapter's context
 * and the global id read from the item's L2 info.
 */
package app.nft.detail.attr;

import android.view.View;

import app.nft.ui.NftRecordsFragment;

import d.b0.c.l;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class GlobalIdCopyClickListener implements View.OnClickListener {
    public final NftMarketAdapter holder;
    public final L2NFTMarketWrapperWithAccount item;

    public GlobalIdCopyClickListener(NftMarketAdapter holder, L2NFTMarketWrapperWithAccount item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NftMarketAdapter holder = this.holder;
        L2NFTMarketWrapperWithAccount item = this.item;
        l.e(holder, "this$0");
        l.e(item, "$item");
        // Unlike the buy, sell, list and transfer listeners, this makes no account check, so the
        // records screen opens for any item.
        NftRecordsFragment.Companion.start(holder.context, item.getL2Info().getGlobalId());
    }
}
