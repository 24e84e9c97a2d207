/*
 * Item decoration that gives every RecyclerView item a fixed top and left gap, converted from dp
 * through GraphicHelper, with no bottom or right gap.
 */
package app.ui.account;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.utils.GraphicHelper;

import d.b0.c.l;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public GridLayoutManager gridLayoutManager;
    public final GraphicHelper graphicHelper;

    public GridSpacingDecoration(GraphicHelper graphicHelper) {
        // graphicHelper is the only source of the dp-to-pixel conversion used for every offset, so
        // it must be non-null.
        l.e(graphicHelper, "graphicHelper");
        this.graphicHelper = graphicHelper;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        l.e(rect, "outRect");
        l.e(view, "view");
        l.e(recyclerView, "parent");
        l.e(state, "state");
        if (this.gridLayoutManager == null) {
            this.gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        }
        // Space above and to the left of every item.
        rect.top = (int) this.graphicHelper.dpToPx(13.0f);
        rect.bottom = 0;
        // The (int) cast truncates rather than rounds: a dpToPx result of 19.5 becomes 19.
        rect.left = (int) this.graphicHelper.dpToPx(6.0f);
        rect.right = 0;
    }
}
