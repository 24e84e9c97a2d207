/*
 * Applies each Integer from the observed LiveData as the visibility of the add-liquidity
 * fragment's fee area, so values must be View visibility constants and never null.
 */
package app.ui.liquidity;

import android.view.View;

import androidx.lifecycle.Observer;

public final class RemoveFeeAreaVisibilityObserver implements Observer {

    public final AddLiquidityFragment fragment;

    public RemoveFeeAreaVisibilityObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View areaFee = this.fragment.areaFee;
        Integer num = (Integer) obj;
        areaFee.setVisibility(num.intValue());
    }
}
