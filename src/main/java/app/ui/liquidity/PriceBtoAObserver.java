/*
 * Observer that writes each emitted string into the remove-liquidity fragment's tvPriceBToA text
 * view; the view is read from the fragment on every change, so it must be assigned before values
 * arrive.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.TextView;

public final class PriceBtoAObserver implements Observer {
    public final RemoveLiquidityFragment fragment;

    public PriceBtoAObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String text = (String) obj;
        TextView view = this.fragment.tvPriceBToA;
        if (view == null) {
            d.b0.c.l.l("tvPriceBtoA");
            throw null;
        }
        view.setText(text);
    }
}
