package app.ui.liquidity;

import android.widget.TextView;

import app.livedata.g0;

/**
 * Copies each emitted fee string into the fragment's fee TextView.
 */
public final class FeeTextObserver implements g0 {
    public final AddLiquidityFragment fragment;

    public FeeTextObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        String text = (String) obj;
        TextView feeView = addLiquidityFragment.tvFee;
        feeView.setText(text);
    }
}
