/*
 * Buy button listener for one market item in NftMarketAdapter. It passes the item to the adapter's
 * onBuyClick when the item has an account, and otherwise calls onNoAccount with no argument.
 */
package app.nft.detail.attr;

import android.view.View;

import d.b0.c.l;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class BuyClickListener implements View.OnClickListener {
    public final NftMarketAdapter holder;
    public final L2NFTMarketWrapperWithAccount item;

    public BuyClickListener(L2NFTMarketWrapperWithAccount item, NftMarketAdapter holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        L2NFTMarketWrapperWithAccount item = this.item;
        NftMarketAdapter holder = this.holder;
        l.e(item, "$item");
        l.e(holder, "this$0");
        // The item is read when the click happens, so the account check reflects the wrapper at
        // that moment, not at binding.
        if (item.getAccount() != null) {
            holder.onBuyClick.invoke(item);
        } else {
            holder.onNoAccount.invoke();
        }
    }
}
