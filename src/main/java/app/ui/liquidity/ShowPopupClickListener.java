/*
 * On click, makes the fragment's vMask view visible (0 is View.VISIBLE), then shows the popup from
 * getWalletBinding anchored to the clicked view at the bottom (80 is Gravity.BOTTOM) with no
 * offset; nothing here hides the mask again.
 */
package app.ui.liquidity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click listener that shows the mask and the popup window at the bottom.
 */
public final class ShowPopupClickListener implements View.OnClickListener {
    public final RemoveLiquidityFragment fragment;

    public ShowPopupClickListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveLiquidityFragment fragment = this.fragment;
        View mask = fragment.vMask;
        if (mask == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        mask.setVisibility(0);
        fragment.getWalletBinding().showAtLocation(view, 80, 0, 0);
    }
}
