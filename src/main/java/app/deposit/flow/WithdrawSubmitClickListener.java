/*
 * Click handler for EcoDepositFragment that shows the mask view and opens the token address
 * selection popup at the bottom of the root view. It passes the view model's account and token
 * repositories, the view lifecycle scope and three callbacks built around the fragment.
 */
package app.deposit.flow;

import android.view.View;

import app.gas.popup.TokenAddressSelectPopupHelper;
import app.repository.AccountRepository;
import d.b0.c.l;

public final class WithdrawSubmitClickListener implements View.OnClickListener {
    public final EcoDepositFragment fragment;

    public WithdrawSubmitClickListener(EcoDepositFragment ecoDepositFragment) {
        this.fragment = ecoDepositFragment;
    }

    @Override
    public final void onClick(View view) {
        EcoDepositFragment ecoDepositFragment = this.fragment;
        int i = EcoDepositFragment.INITIAL_FLAG;
        l.e(ecoDepositFragment, "this$0");
        View maskView = ecoDepositFragment.maskView;
        if (maskView != null) {
            // 0 is View.VISIBLE; this method never hides the mask again.
            maskView.setVisibility(0);
            AccountRepository accountRepository = ecoDepositFragment.getViewModel().accountRepo;
            // Using the view lifecycle scope cancels the popup's work when the fragment's view is
            // destroyed.
            androidx.lifecycle.LifecycleOwner lifecycleOwner = ecoDepositFragment.getViewLifecycleOwner();
            l.d(lifecycleOwner, "viewLifecycleOwner");
            // Unlike the deposit confirm listener, this call adds a third callback,
            // EcoTokenFilterJob cast to Function2. It anchors to getRootView(); 80 is
            // Gravity.BOTTOM.
            TokenAddressSelectPopupHelper.INSTANCE.createPopup(accountRepository, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), ecoDepositFragment, ecoDepositFragment.getViewModel().tokenRepo, new TransferTokenHandler(ecoDepositFragment), new TransferMaskHideCallback(ecoDepositFragment), (kotlin.jvm.functions.Function2) new EcoTokenFilterJob(ecoDepositFragment))
                    .showAtLocation(ecoDepositFragment.getRootView(), 80, 0, 0);
            return;
        }
        // A missing mask view ends the call in an exception before the popup is created.
        l.l("vMask");
        throw null;
    }
}
