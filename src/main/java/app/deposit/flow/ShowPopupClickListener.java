/*
 * Click handler on ClassicDepositFragment that shows the mask and then opens the token address
 * selection popup from the bottom of the root view.
 */
package app.deposit.flow;

import android.view.View;

import app.repository.AccountRepository;
import app.gas.popup.TokenAddressSelectPopupHelper;

public final class ShowPopupClickListener implements View.OnClickListener {
    public final ClassicDepositFragment dialog;

    @Override
    public final void onClick(View v) {
        ClassicDepositFragment this$0 = this.dialog;
        int i = ClassicDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        View maskView = this$0.vMask;
        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
            AccountRepository accountRepository = this$0.getViewModel().accountRepository;
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
            d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
            // The popup gets the view lifecycle's coroutine scope, so that work is cancelled when
            // the fragment's view is destroyed. DepositTokenHandler and DepositMaskHideCallback
            // are bound to this fragment. Gravity 80 is Gravity.BOTTOM, with zero offsets.
            TokenAddressSelectPopupHelper.INSTANCE.createPopup(accountRepository, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), this$0, this$0.getViewModel().getTokenRepository(), new DepositTokenHandler(this$0), new DepositMaskHideCallback(this$0)).showAtLocation(this$0.getRootView(), 80, 0, 0);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
    }

    public ShowPopupClickListener(ClassicDepositFragment dialog) {
        this.dialog = dialog;
    }
}
