/*
 * Maps an amount to a View visibility code for its d0: 8 (View.GONE) for zero and 0 (View.VISIBLE)
 * otherwise.
 */
package app.transfer.ui;

import java.math.BigDecimal;

import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class ZeroAmountVisibilityObserver implements g0 {
    public final d0 liveData;

    public ZeroAmountVisibilityObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        BigDecimal bigDecimal = (BigDecimal) obj;
        l.e(liveData, "$this_apply");
        // compareTo ignores scale, so 0.00 also counts as zero. A null amount throws here.
        liveData.l(Integer.valueOf(bigDecimal.compareTo(BigDecimal.ZERO) == 0 ? 8 : 0));
    }
}
