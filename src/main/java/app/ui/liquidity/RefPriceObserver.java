package app.ui.liquidity;

import android.widget.TextView;

import app.livedata.g0;

/**
 * Copies each emitted reference price string into its TextView.
 */
public final class RefPriceObserver implements g0 {
    public final AddLiquidityFragment fragment;

    public RefPriceObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        String text = (String) obj;
        TextView refPriceView = addLiquidityFragment.tvRefPrice;
        refPriceView.setText(text);
    }
}
