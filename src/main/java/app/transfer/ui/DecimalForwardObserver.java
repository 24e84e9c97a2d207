/*
 * Passes each received BigDecimal, null included, unchanged to the l method of its d0.
 */
package app.transfer.ui;

import java.math.BigDecimal;

import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class DecimalForwardObserver implements g0 {
    public final d0 liveData;

    public DecimalForwardObserver(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        // A value of any other type fails this cast.
        BigDecimal bigDecimal = (BigDecimal) obj;
        l.e(liveData, "$this_apply");
        liveData.l(bigDecimal);
    }
}
