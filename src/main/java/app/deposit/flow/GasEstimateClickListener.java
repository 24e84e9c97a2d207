/*
 * Click handler that opens the gas popup for an eco deposit, using the gas limit from an already
 * loaded DepositParams. It makes the fragment's mask view visible, then asks the lazily created
 * GasPopupHelper to show the popup on the fragment's root view.
 */
package app.deposit.flow;

import android.view.View;

import app.gas.popup.GasPopupHelper;
import app.transfer.ui.DepositParams;
import app.channel.utils.result.Result2;

import d.b0.c.l;

import java.math.BigInteger;

// CS:OFF MagicNumber FOR 12 LINES
public final class GasEstimateClickListener implements View.OnClickListener {
    public final Result2 metaResult;
    public final EcoDepositFragment fragment;

    public GasEstimateClickListener(EcoDepositFragment fragment, Result2 metaResult) {
        this.fragment = fragment;
        this.metaResult = metaResult;
    }

    @Override
    public final void onClick(View it) {
        final EcoDepositFragment fragment = this.fragment;
        Result2 metaResult = this.metaResult;

        int INITIAL_FLAG = EcoDepositFragment.INITIAL_FLAG;

        l.e(fragment, "this$0");

        // The result must be a Success holding DepositParams; a Loading or Failure result fails
        // this cast, so the listener only works once data has loaded.
        DepositParams params = (DepositParams) ((Result2.Success) metaResult).data;
        BigInteger gasLimit = params.gasProvider.getGasLimit();
        l.d(gasLimit, "metaResult.data.gasProvider.gasLimit");

        View view = fragment.getRootView();
        // With no root view the method returns before the mask is shown, so the mask is never left
        // visible without a popup.
        if (view == null) {
            return;
        }

        View maskView = fragment.maskView;
        if (maskView == null) {
            l.l("vMask");
            throw null;
        }
        maskView.setVisibility(View.VISIBLE);

        ((GasPopupHelper) fragment.gasPopupHelperLazy.getValue()).showPopup(view, gasLimit);
    }
}
