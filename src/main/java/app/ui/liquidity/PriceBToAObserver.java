/*
 * Shows the price text from the view model in the add-liquidity fragment's priceBToA view.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.TextView;


public final class PriceBToAObserver implements Observer {
    public final AddLiquidityFragment fragment;

    public PriceBToAObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        String text = (String) obj;
        TextView priceView = addLiquidityFragment.priceBToA;
        // The text is replaced on each change, and a null value leaves the view empty.
        priceView.setText(text);
    }
}
