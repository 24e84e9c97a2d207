/*
 * Shows each observed value, cast to String, in tvReceiveLPDesc. A null view leads to l.l with the
 * field name followed by a thrown null.
 */
package app.ui.liquidity;

import android.widget.TextView;

import d.b0.c.l;
import app.livedata.g0;

public final class ReceiveLpDescObserver implements g0 {
    public final AddLiquidityFragment $this_apply;

    public ReceiveLpDescObserver(AddLiquidityFragment addLiquidityFragment) {
        this.$this_apply = addLiquidityFragment;
    }

    @Override // q.s.g0
    public final void a(Object obj) {
        TextView textView = this.$this_apply.tvReceiveLPDesc;
        if (textView == null) {
            l.l("tvReceiveLPDesc");
            throw null;
        }
        textView.setText((String) obj);
    }
}
