/*
 * Maps each BigDecimal it observes to the number 8 when it equals zero and 0 otherwise, and hands
 * that number to target.l.
 */
package app.withdraw;

import java.math.BigDecimal;

public final class AmountZeroVisibilityObserver implements q.s.g0 {
    public final q.s.d0 target;

    public AmountZeroVisibilityObserver(q.s.d0 mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void a(Object obj) {
        BigDecimal decimal = (BigDecimal) obj;
        // compareTo ignores scale, so 0.00 and 0 both give 8, while 0.01 gives 0.
        this.target.l(decimal.compareTo(BigDecimal.ZERO) == 0 ? 8 : 0);
    }
}
