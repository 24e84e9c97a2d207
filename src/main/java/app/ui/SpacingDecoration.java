/*
 * Item decoration that adds vertical space above list items. Without edges every item but the
 * first gets top spacing; with edges every item gets top spacing and the last one also gets bottom
 * spacing. First and last are found from the child's adapter position and the adapter's item
 * count.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final boolean includeEdges;

    /**
     * Bit 2 of mask forces includeEdges off, so mask 2 with includeEdges true gives false; other
     * bits are ignored.
     */
    public SpacingDecoration(int spacing, boolean includeEdges, int mask) {
        if ((mask & 2) != 0) {
            includeEdges = false;
        }
        this.spacing = spacing;
        this.includeEdges = includeEdges;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, final RecyclerView parent, RecyclerView.State state) {
        d.b0.c.l.e(rect, "outRect");
        d.b0.c.l.e(view, "view");
        d.b0.c.l.e(parent, "parent");
        d.b0.c.l.e(state, "state");
        final RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        // A child with no holder gets -1; with no adapter the count is 0, so -1 equals itemCount -
        // 1 and that child counts as last.
        final int adapterPosition = (childViewHolder != null) ? childViewHolder.getAdapterPosition() : -1;
        final RecyclerView.Adapter adapter = parent.getAdapter();
        final int itemCount = (adapter == null) ? 0 : adapter.getItemCount();
        final boolean isFirst = adapterPosition == 0;
        final boolean isLast = adapterPosition == itemCount - 1;
        // With spacing 8 and three items: with edges the tops are 8, 8, 8 and the last bottom is
        // 8; without edges the tops are 0, 8, 8.
        if (this.includeEdges) {
            rect.top = this.spacing;
            if (isLast) {
                rect.bottom = this.spacing;
            }
        } else if (!isFirst) {
            rect.top = this.spacing;
        }
    }

    /** Without edges, as Kotlin callers that give only the spacing mean it. */
    public SpacingDecoration(int spacing) {
        this(spacing, false);
    }

    public SpacingDecoration(int spacing, boolean includeEdges) {
        this.spacing = spacing;
        this.includeEdges = includeEdges;
    }
}
