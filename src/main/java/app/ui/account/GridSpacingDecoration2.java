/*
 * RecyclerView item decoration that gives every item a fixed top and left gap, with both sizes
 * converted from dp to pixels by the injected GraphicHelper.
 */
package app.ui.account;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.channel.utils.GraphicHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
  @NotNull
  public final GraphicHelper graphicHelper;
  /**
   * Filled lazily from the parent on the first offset query. The cast throws ClassCastException if
   * the parent's layout manager is not a GridLayoutManager.
   */
  public GridLayoutManager layoutManager;

  public GridSpacingDecoration2(@NotNull GraphicHelper graphicHelper) {
    super();
    Intrinsics.checkNotNullParameter(graphicHelper, "graphicHelper");

    this.graphicHelper = graphicHelper;
  }

  @Override
  public void getItemOffsets(@NotNull Rect outRect,
      @NotNull View view,
      @NotNull RecyclerView parent,
      @NotNull RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    if (this.layoutManager == null) {
      this.layoutManager = (GridLayoutManager) parent.getLayoutManager();
    }

    // Every position gets the same offsets: 13 dp on top and 6 dp on the left, cut to whole pixels
    // by the int cast. The bottom and right offsets stay 0.
    outRect.top = (int) this.graphicHelper.dpToPx(13.0F);
    outRect.bottom = 0;
    outRect.left = (int) this.graphicHelper.dpToPx(6.0F);
    outRect.right = 0;
  }
}
