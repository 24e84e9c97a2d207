/*
 * Click listener for the gas area that shows maskView and opens the transfer controller's popup at
 * the fragment's root view, passing the gas limit from the Success result captured when the
 * listener was made.
 */
package app.deposit.flow;

import android.view.View;

import java.math.BigInteger;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;

public final class GasAreaClickListener implements View.OnClickListener {
    public final DepositFragment fragment;
    public final Result2 metaResult;

    @Override
    public final void onClick(View view) {
        // The casts assume the result is Success holding a DepositParams with a
        // StaticEIP1559GasProvider. GasStateObserver attaches this listener only on Success.
        BigInteger gasLimit = ((StaticEIP1559GasProvider) ((DepositParams) ((Result2.Success) metaResult).data).gasProvider).getGasLimit();
        // With no root view the click does nothing visible: the mask stays hidden and no popup
        // opens, though the gas limit has already been read.
        View popupAnchor = fragment.getRootView();
        if (popupAnchor != null) {
            // The mask goes up before the popup opens; GasPopupDismissListener makes the same
            // maskView invisible on dismiss.
            fragment.maskView.setVisibility(View.VISIBLE);
            fragment.getTransferController().showPopup(popupAnchor, gasLimit);
        }
    }

    public GasAreaClickListener(DepositFragment fragment, Result2 metaResult) {
        this.fragment = fragment;
        this.metaResult = metaResult;
    }
}
