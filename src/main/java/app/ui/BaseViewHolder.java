package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder whose constructor calls onItemRecycled with the item view, so an override runs during
 * construction, before the subclass's field initialisers; bind takes only the item and the view.
 */
public abstract class BaseViewHolder<ITEM> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
        d.b0.c.l.e(view, "itemView");
        d.b0.c.l.e(view, "itemView");
        onItemRecycled(view);
    }

    public abstract void bind(ITEM obj, View view);

    public void onItemRecycled(View view) {
        d.b0.c.l.e(view, "itemView");
    }
}
