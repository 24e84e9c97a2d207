/*
 * Applies each Integer emitted by the observed LiveData directly as the visibility of the
 * remove-liquidity fragment's fee area, so every value must be one of View's visibility constants.
 */
package app.ui.liquidity;

import android.view.View;

import androidx.lifecycle.Observer;

public final class AddFeeAreaVisibilityObserver implements Observer {

    public final RemoveLiquidityFragment fragment;

    public AddFeeAreaVisibilityObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View areaFee = this.fragment.areaFee;
        // A null emission would fail when unboxed here, so the source must always hold a value.
        Integer num = (Integer) obj;
        areaFee.setVisibility(num.intValue());
    }
}
