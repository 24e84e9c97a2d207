/*
 * Each emitted string is cast and set as the text of the fragment's tvDestroyLpAmount view, which
 * is looked up on every change; a non-String value fails the cast.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.TextView;

public final class RemoveAmountTextObserver implements Observer {
    public final RemoveLiquidityFragment fragment;

    public RemoveAmountTextObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String text = (String) obj;
        TextView view = this.fragment.tvDestroyLpAmount;
        if (view == null) {
            d.b0.c.l.l("tvRemoveAmount");
            throw null;
        }
        view.setText(text);
    }
}
