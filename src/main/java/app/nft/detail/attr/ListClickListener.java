/*
 * List button listener for one market item. It passes the item to the adapter's onListClick when
 * the item has an account, and otherwise calls onNoAccount.
 */
package app.nft.detail.attr;

import android.view.View;

import d.b0.c.l;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class ListClickListener implements View.OnClickListener {
    public final NftMarketAdapter holder;
    public final L2NFTMarketWrapperWithAccount item;

    public ListClickListener(L2NFTMarketWrapperWithAccount item, NftMarketAdapter holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        L2NFTMarketWrapperWithAccount item = this.item;
        NftMarketAdapter holder = this.holder;
        l.e(item, "$item");
        l.e(holder, "this$0");
        // Listing needs an account, so an item without one is routed to the no-account callback
        // instead.
        if (item.getAccount() != null) {
            holder.onListClick.invoke(item);
        } else {
            holder.onNoAccount.invoke();
        }
    }
}
