package app.withdraw;

import android.view.View;

import app.repository.TokenBalance;
import app.transfer.ui.TransferL2Meta;
import app.livedata.LifecycleOwner;
import app.livedata.LifecycleOwnerKt;

/**
 * Starts the fast withdrawal interaction when the confirm button is tapped, but only once a fee
 * has been loaded.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final FastWithdrawFragment fragment;

    @Override
    public final void onClick(View view) {
        TransferL2Meta meta = fragment.getViewModel().totalBalance.getValue();
        TokenBalance fee;
        if (meta == null) {
            fee = null;
        } else {
            fee = meta.fee;
        }
        // A missing balance meta or a missing fee makes the tap do nothing, so confirming before
        // the fee arrives is ignored.
        if (fee != null) {
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            // launches the block in the view's lifecycle scope
            d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new InteractWithBlock(fragment, fee, null), 3, null);
        }
    }

    public ConfirmClickListener(FastWithdrawFragment fragment) {
        this.fragment = fragment;
    }
}
