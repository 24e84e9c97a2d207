package app.ui.liquidity;

import android.widget.TextView;

public final class PriceBtoAObserver implements q.s.g0 {
    public final RemoveLiquidityFragment fragment;

    public PriceBtoAObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        String text = (String) obj;
        TextView view = this.fragment.priceBtoAText;
        // An unbound view throws instead of dropping the price text.
        if (view == null) {
            d.b0.c.l.l("tvPriceBtoA");
            throw null;
        }
        view.setText(text);
    }
}
