package app.ui.account;

import android.view.View;

import app.ui.ItemClickListener;

public final class ItemClickListener2 implements View.OnClickListener {

    public final MnemonicAdapter2.ViewHolder viewHolder;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        final ItemClickListener listener = this.viewHolder.clickListener;
        // Read at click time so it reflects moves since binding. It can be
        // RecyclerView.NO_POSITION (-1) during adapter updates.
        final int position = this.viewHolder.getAdapterPosition();
        listener.onItemClick(position, v);
    }

    public ItemClickListener2(MnemonicAdapter2.ViewHolder viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }
}
