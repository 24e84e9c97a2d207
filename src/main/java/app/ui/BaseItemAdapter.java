/*
 * Generic RecyclerView adapter over an in-memory list. Subclasses supply a row layout id and a
 * holder factory. onCreateViewHolder inflates that layout and hands the view to createViewHolder,
 * and onBindViewHolder passes the position, the item and the view to the holder's bind. setItems
 * replaces the list and then invokes a Function1 with the adapter to redraw it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public abstract class BaseItemAdapter<ITEM> extends RecyclerView.Adapter<BaseItemHolder<ITEM>> {
    public final LayoutInflater inflater;
    /**
     * getItemCount and onBindViewHolder read this list directly, so after reassigning it the
     * adapter must be notified, or the positions will not match the rows on screen.
     */
    public List<ITEM> items = new ArrayList();

    public BaseItemAdapter(Context context) {
        d.b0.c.l.e(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        d.b0.c.l.d(from, "from(context)");
        this.inflater = from;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public int getItemCount() {
        return this.items.size();
    }

    public abstract BaseItemHolder<ITEM> createViewHolder(View view);

    public abstract int getItemLayoutId();

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public void onBindViewHolder(BaseItemHolder<ITEM> baseItemHolder, int i) {
        BaseItemHolder<ITEM> baseItemHolder2 = baseItemHolder;
        d.b0.c.l.e(baseItemHolder2, "holder");
        ITEM item = this.items.get(i);
        View view = baseItemHolder2.itemView;
        d.b0.c.l.d(view, "holder.itemView");
        baseItemHolder2.bind(i, item, view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public BaseItemHolder<ITEM> onCreateViewHolder(ViewGroup viewGroup, int i) {
        d.b0.c.l.e(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params resolve against it.
        View inflate = this.inflater.inflate(getItemLayoutId(), viewGroup, false);
        d.b0.c.l.d(inflate, "contentView");
        return createViewHolder(inflate);
    }

    public static void setItems(BaseItemAdapter baseItemAdapter, List list, Function1 lVar, int i, Object obj) {
        Notifier notifier;
        // Bit 2 of the mask selects Notifier.INSTANCE, which calls notifyDataSetChanged; for
        // example, a mask of 2 gives 2 & 2 = 2, which is non-zero, so Notifier is used.
        if ((i & 2) != 0) {
            notifier = Notifier.INSTANCE;
        } else {
            notifier = null;
        }
        Objects.requireNonNull(baseItemAdapter);
        d.b0.c.l.e(list, "items");
        d.b0.c.l.e(notifier, "notify");
        baseItemAdapter.items = d.x.i.h0(list);
        notifier.invoke(baseItemAdapter);
    }
}
