package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for BaseItemAdapter; bind receives the adapter position, the item at that position
 * and the holder's own itemView.
 */
public abstract class BaseItemHolder<ITEM> extends RecyclerView.ViewHolder {
    public BaseItemHolder(View view) {
        super(view);
        d.b0.c.l.e(view, "itemView");
    }

    public abstract void bind(int i, ITEM item, View view);
}
