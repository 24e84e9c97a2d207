/*
 * Observer that applies each emitted Integer as the visibility of the owning fragment's areaFee
 * view.
 */
package app.transfer.ui;

import androidx.lifecycle.Observer;

public final class AreaFeeVisibilityObserver2 implements Observer {
    public final TransferL2Fragment owner;

    public AreaFeeVisibilityObserver2(TransferL2Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        TransferL2Fragment owner = this.owner;
        // Auto-unboxing in setVisibility means a null emission throws NullPointerException.
        Integer it = (Integer) t;
        owner.areaFee.setVisibility(it);
    }
}
