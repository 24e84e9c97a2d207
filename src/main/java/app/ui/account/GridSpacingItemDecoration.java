package app.ui.account;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.utils.GraphicHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Spreads spacing evenly between grid columns with no gap at the outer edges, and adds topSpacing
 * above every row but the first.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public GridLayoutManager layoutManager;

    public int spanCount;

    public final int spacing;

    public final int topSpacing;

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     * <p>
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p>
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(@NotNull final Rect outRect,
                               @NotNull final View view,
                               @NotNull final RecyclerView parent,
                               @NotNull final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The layout manager and span count are cached on the first call, so a later change to
        // either is not seen.
        if (this.layoutManager == null) {
            this.layoutManager = (GridLayoutManager) parent.getLayoutManager();
            // Requires a GridLayoutManager. With none, spanCount stays 0 and the modulo below
            // divides by zero.
            this.spanCount = this.layoutManager == null ? 0 : this.layoutManager.getSpanCount();
        }
        // -1 when the view has no view holder.
        final int position = parent.getChildAdapterPosition(view);
        final int col = position % this.spanCount;
        // With spacing 24 px and 3 columns, lefts are 0, 8, 16 and rights are 16, 8, 0. Each inner
        // gap is 24 and the outer edges are 0.
        outRect.left = col * this.spacing / this.spanCount;
        outRect.right = this.spacing - (col + 1) * this.spacing / this.spanCount;
        // Row membership assumes each item fills one span, so the first spanCount positions form
        // the first row.
        if (position >= this.spanCount) {
            outRect.top = this.topSpacing;
        }
    }

    public GridSpacingItemDecoration(@NotNull final GraphicHelper graphicHelper) {
        super();
        Intrinsics.checkNotNullParameter(graphicHelper, "graphicHelper");
        // Converted once at construction. The int cast drops fractional pixels.
        this.spacing = (int) graphicHelper.dpToPx(8.0F);
        this.topSpacing = (int) graphicHelper.dpToPx(12.0F);
    }
}
