/*
 * Click handler on DepositNftFragment that opens the gas-limit popup, preloaded with the limit
 * from the current confirm metadata, and shows the mask behind it.
 */
package app.deposit.flow;

import android.view.View;

import java.math.BigInteger;

import org.meltanor.walletv3.R;

import app.gas.popup.GasPopupHelper;
import app.ui.loadlist.BaseFragment;

public final class GasLimitClickListener implements View.OnClickListener {
    public final DepositNftFragment fragment;
    @Override
    public final void onClick(View v) {
        DepositNftFragment this$0 = this.fragment;
        d.b0.c.l.e(this$0, "this$0");
        DepositNftMetaData popup = this$0.confirmPopup;
        // Without metadata there is no gas limit to edit, so the user gets a
        // please_fill_in_correct_data toast; duration 0 is Toast.LENGTH_SHORT.
        if (popup == null) {
            this$0.showToast(R.string.please_fill_in_correct_data, 0);
            return;
        }
        BigInteger limit = popup.gasProvider.getGasLimit();
        d.b0.c.l.d(limit, "meta.gasProvider.gasLimit");
        View anchorView = this$0.getRootView();
        // If the fragment has no root view, the click does nothing: no mask and no popup.
        if (anchorView != null) {
            View vMask = this$0.vMask;
            if (vMask != null) {
                vMask.setVisibility(View.VISIBLE);
                ((GasPopupHelper) this$0.componentPresenter.getValue()).showPopup(anchorView, limit);
            } else {
                d.b0.c.l.l("vMask");
                throw null;
            }
        }
    }
    public GasLimitClickListener(DepositNftFragment nftFragment) {
        this.fragment = nftFragment;
    }
}
