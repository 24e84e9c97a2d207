/*
 * RecyclerView adapter base that holds a list of items and lets subclasses create view holders. On
 * bind it takes the item at the position and hands it, with the holder's item view, to the
 * holder's bind method. setItems and submitList store a new list and refresh every row, while
 * setData swaps the list without any notification.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<ITEM> extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<ITEM> items;

    public abstract BaseViewHolder<ITEM> onCreateViewHolder(ViewGroup p);
    /**
     * The view type is ignored; every position gets a holder from the one-argument factory.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
        d.b0.c.l.e(p, "parent");
        return onCreateViewHolder(p);
    }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
        BaseViewHolder holder = (BaseViewHolder) h;
        d.b0.c.l.e(holder, "holder");
        // The position must lie within items, or List.get throws IndexOutOfBoundsException.
        final ITEM item = items.get(p);
        View itemView = holder.itemView;
        d.b0.c.l.d(itemView, "holder.itemView");
        holder.bind(item, itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BaseListAdapter(Context context) {
        super();
        d.b0.c.l.e(context, "context");
        final LayoutInflater from = LayoutInflater.from(context);
        d.b0.c.l.d(from, "from(context)");
        this.inflater = from;
        // Starts empty, so getItemCount is 0 until a list is set.
        this.items = new ArrayList();
    }

    public final void setItems(final List<? extends ITEM> items) {
        d.b0.c.l.e(items, "items");
        this.items = d.x.i.h0(items);
        notifyDataSetChanged();
    }

    public final void submitList(final List<? extends ITEM> items) {
        setItems(items);
    }

    /** The list as Kotlin callers name it (`adapter.data = list`, then `notifyDataSetChanged()`). */
    public final List<ITEM> getData() {
        return items;
    }

    /**
     * No notify call here; rows stay stale until the caller runs notifyDataSetChanged.
     */
    public final void setData(List<ITEM> data) {
        this.items = data;
    }
}
