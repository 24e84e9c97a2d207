/*
 * Opens the gas popup for ClassicDepositFragment from a loaded deposit. It reads the gas limit
 * from the DepositParams in the successful result and passes it to the gas presenter, with the
 * fragment's root view as the anchor.
 */
package app.deposit.flow;

import android.view.View;

import java.math.BigInteger;

import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;

import app.gas.popup.GasPopupHelper;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

public final class EstimateGasClickListener implements View.OnClickListener {

    public final ClassicDepositFragment fragment;
    public final Result2 result;

    @Override
    public final void onClick(View it) {
        ClassicDepositFragment fragment = this.fragment;
        int INITIAL_FLAG = ClassicDepositFragment.INITIAL_FLAG;
        Result2 result = this.result;
        d.b0.c.l.e(fragment, "this$0");
        // result must be a Result2.Success whose DepositParams gasProvider is a
        // StaticEIP1559GasProvider; otherwise the casts throw.
        StaticEIP1559GasProvider gasProvider = (StaticEIP1559GasProvider) ((DepositParams) (((Result2.Success) result).data)).gasProvider;
        BigInteger gasLimit = gasProvider.getGasLimit();
        d.b0.c.l.d(gasLimit, "metaResult.data.gasProvider.gasLimit");
        // With no root view the click does nothing at all: neither the mask nor the popup is
        // shown.
        View gasButton = fragment.getRootView();
        if (gasButton != null) {
            View vMask = fragment.vMask;
            if (vMask != null) {
                // The mask is made visible before the popup opens; vMask must be set once the root
                // view exists, or the click throws.
                vMask.setVisibility(View.VISIBLE);
                fragment.getGasPresenter().showPopup(gasButton, gasLimit);
            } else {
                d.b0.c.l.l("vMask");
                throw null;
            }
        }
    }

    public EstimateGasClickListener(ClassicDepositFragment fragment, Result2 result) {

        this.fragment = fragment;
        this.result = result;
    }
}
