/*
 * Uses each observed Integer as the visibility of the fragment's areaFee view, so a LiveData of
 * View visibility constants controls whether the fee area shows.
 */
package app.transfer.ui;

import android.view.View;



public final class AreaFeeVisibilityObserver implements androidx.lifecycle.Observer<Object> {
    public final TransferNftL2Fragment fragment;

    public AreaFeeVisibilityObserver(TransferNftL2Fragment transferNftL2Fragment) {
        this.fragment = transferNftL2Fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TransferNftL2Fragment fragment = this.fragment;
        Integer num = (Integer) obj;
        TransferNftL2Fragment.Companion companion = TransferNftL2Fragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
                // areaFee must be set before the first value arrives; while it is null the else
                // branch throws instead of skipping the value.
                View view = fragment.areaFee;
        if (view != null) {
            d.b0.c.l.d(num, "it");
                        view.setVisibility(num.intValue());
        } else {
            d.b0.c.l.l("areaFee");
            throw null;
        }
    }
}
