package app.ui.liquidity;

import android.widget.TextView;

import app.livedata.g0;

/**
 * Copies each emitted B-to-A price string into its TextView.
 */
public final class PriceBToAObserver implements g0 {
    public final AddLiquidityFragment fragment;

    public PriceBToAObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        String text = (String) obj;
        TextView priceView = addLiquidityFragment.tvPriceBToA;
        priceView.setText(text);
    }
}
