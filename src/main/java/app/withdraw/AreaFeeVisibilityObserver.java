/*
 * Applies each observed Integer to the fragment's areaFee view as its visibility.
 */
package app.withdraw;

import android.view.View;

import androidx.lifecycle.Observer;

public final class AreaFeeVisibilityObserver implements Observer<Object> {
    public final FastWithdrawFragment owner;

    public AreaFeeVisibilityObserver(FastWithdrawFragment fastWithdrawFragment) {
        this.owner = fastWithdrawFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer visibility = (Integer) obj;
        View areaFee = this.owner.areaFee;
        // If areaFee is not bound, the method stops before touching any view: throw null raises a
        // NullPointerException if the call above returns.
        if (areaFee == null) {
            d.b0.c.l.l("areaFee");
            throw null;
        }
        // The value uses View's constants; for example, 0 shows the fee area and 8 removes it from
        // layout.
        areaFee.setVisibility(visibility);
    }
}
