/*
 * Click handler for DepositFragment that shows the mask view and opens a token address selection
 * popup at the bottom of the fragment's root view. The popup gets the view model's account and
 * token repositories, the view lifecycle scope, and two callbacks built around the fragment.
 */
package app.deposit.flow;

import d.b0.c.l;
import android.view.View;

import app.gas.popup.TokenAddressSelectPopupHelper;
import app.repository.AccountRepository;

public final class TransactionConfirmClickListener implements View.OnClickListener {
    public final DepositFragment fragment;

    public TransactionConfirmClickListener(DepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public final void onClick(View view) {
        DepositFragment depositFragment = this.fragment;
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        l.e(depositFragment, "this$0");
        View maskView = depositFragment.maskView;
        if (maskView != null) {
            // 0 is View.VISIBLE; nothing in this method hides the mask again.
            maskView.setVisibility(0);
            AccountRepository accountRepository = depositFragment.getViewModel().accountRepository;
            // The view lifecycle owner, not the fragment's own, ties the popup's scope to the
            // current view, so its work is cancelled when the view is destroyed.
            androidx.lifecycle.LifecycleOwner lifecycleOwner = depositFragment.getViewLifecycleOwner();
            l.d(lifecycleOwner, "viewLifecycleOwner");
            // 80 is Gravity.BOTTOM, and the zero offsets place the popup flush at the bottom of
            // rootView.
            TokenAddressSelectPopupHelper.INSTANCE.createPopup(accountRepository, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), depositFragment, depositFragment.getViewModel().getTokenRepository(), new TokenSelectedHandler(depositFragment), new HideMaskAction3(depositFragment))
                    .showAtLocation(depositFragment.rootView, 80, 0, 0);
            return;
        }
        // With no mask view the call ends in an exception before any popup is built.
        l.l("vMask");
        throw null;
    }
}
