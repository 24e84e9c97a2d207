package app.deposit.flow;

import android.view.View;

import java.math.BigInteger;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

import app.main.wallet.model.result.Result;
import app.gas.popup.GasPopupHelper;

/**
 * Opens the gas popup for the current gas limit and shows the mask behind it.
 */
public final class GasAreaClickListener implements View.OnClickListener {
    public final CustomDepositFragment fragment;
    public final Result metaResult;

    @Override
    public final void onClick(View view) {
        // The casts assume the result is Success holding a GasCalculationEnvelope with a
        // StaticEIP1559GasProvider. GasStateObserver attaches this listener only on Success.
        BigInteger gasLimit = ((StaticEIP1559GasProvider) ((GasCalculationEnvelope) ((Result.Success) metaResult).data).gasProvider).getGasLimit();
        View popupAnchor = fragment.popupAnchor;
        // With no anchor, nothing happens and the mask stays hidden.
        if (popupAnchor != null) {
            fragment.vMask.setVisibility(View.VISIBLE);
            ((GasPopupHelper) fragment.transferControllerDelegate.getValue()).showPopup(popupAnchor, gasLimit);
        }
    }

    public GasAreaClickListener(CustomDepositFragment fragment, Result metaResult) {
        this.fragment = fragment;
        this.metaResult = metaResult;
    }
}
