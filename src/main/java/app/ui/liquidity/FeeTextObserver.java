/*
 * Shows the fee text from the view model in the add-liquidity fragment's tvFee.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.TextView;


public final class FeeTextObserver implements Observer {
    public final AddLiquidityFragment fragment;

    public FeeTextObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        String text = (String) obj;
        TextView feeView = addLiquidityFragment.tvFee;
        // Each change replaces the text outright; a null value leaves the TextView empty.
        feeView.setText(text);
    }
}
