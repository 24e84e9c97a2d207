package app.ui.liquidity;

import android.widget.TextView;

public final class RemoveAmountTextObserver implements q.s.g0 {
    public final RemoveLiquidityFragment fragment;

    public RemoveAmountTextObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void a(Object obj) {
        String text = (String) obj;
        TextView view = this.fragment.removeAmountText;
        // An unbound view throws instead of dropping the removal amount text.
        if (view == null) {
            d.b0.c.l.l("tvRemoveAmount");
            throw null;
        }
        view.setText(text);
    }
}
