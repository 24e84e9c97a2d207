/*
 * Click handler for one WalletListAdapter row that forwards the holder's f() value and the clicked
 * view to the holder's ItemClickListener.
 */
package app.ui.account;

import android.view.View;

import app.wallet.core.common.ItemClickListener;

import d.b0.c.l;

public final class ItemViewClickListener implements View.OnClickListener {
    public final WalletListAdapter.ItemViewHolder holder;

    public ItemViewClickListener(WalletListAdapter.ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        WalletListAdapter.ItemViewHolder itemViewHolder = this.holder;
        l.e(itemViewHolder, "this$0");
        ItemClickListener itemClickListener = itemViewHolder.clickListener;
        // f() is read when the tap happens, not when the row was bound, so the value reflects the
        // holder's state at click time.
        int position = itemViewHolder.f();
        l.d(view, "v");
        itemClickListener.onItemClick(position, view);
    }
}
