/*
 * Shows the reference price text in the add-liquidity fragment's refPrice view.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.TextView;


public final class RefPriceObserver implements Observer {
    public final AddLiquidityFragment fragment;

    public RefPriceObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        String text = (String) obj;
        TextView refPriceView = addLiquidityFragment.refPrice;
        // Each change overwrites the text, and a null value leaves the view empty.
        refPriceView.setText(text);
    }
}
