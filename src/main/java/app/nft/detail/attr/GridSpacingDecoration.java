/*
 * Item decoration that gives every grid cell the same margins from dimension resources: none on
 * top, dp_30 below and dp_15 on each side.
 */
package app.nft.detail.attr;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.b0.c.l;

import org.meltanor.walletv3.R;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    /**
     * Filled on the first offsets request from the parent RecyclerView; the cast needs that
     * RecyclerView to use a GridLayoutManager.
     */
    public GridLayoutManager layoutManager;

    public GridSpacingDecoration(Context context) {
        l.e(context, "context");
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        l.e(rect, "outRect");
        l.e(view, "view");
        l.e(recyclerView, "parent");
        l.e(state, "state");
        if (this.layoutManager == null) {
            this.layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        }
        rect.top = 0;
        // getDimension returns pixels as a float and the int cast truncates; for example, 45.0
        // stays 45, while 22.5 becomes 22.
        rect.bottom = (int) this.context.getResources().getDimension(R.dimen.dp_30);
        rect.left = (int) this.context.getResources().getDimension(R.dimen.dp_15);
        rect.right = (int) this.context.getResources().getDimension(R.dimen.dp_15);
    }
}
