/*
 * Item decoration that adds the same bottom spacing below every item, the last included, and
 * leaves the other sides at zero.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        d.b0.c.l.e(outRect, "outRect");
        d.b0.c.l.e(view, "view");
        d.b0.c.l.e(recyclerView, "parent");
        d.b0.c.l.e(state, "state");
        // Only bottom is set; RecyclerView clears outRect before each call, so the other sides
        // stay 0.
        outRect.bottom = this.spacing;
    }
}
