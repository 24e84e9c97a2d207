/*
 * Observer that sets the supply button's label to each emitted string, reading supplyButton from
 * the fragment on every change; a non-String value fails the cast.
 */
package app.ui.liquidity;

import android.widget.Button;

public final class SupplyButtonTextObserver implements q.s.g0 {
    public final AddLiquidityFragment fragment;

    public SupplyButtonTextObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        String text = (String) obj;
        Button button = this.fragment.supplyButton;
        if (button == null) {
            d.b0.c.l.l("btnSupply");
            throw null;
        }
        button.setText(text);
    }
}
