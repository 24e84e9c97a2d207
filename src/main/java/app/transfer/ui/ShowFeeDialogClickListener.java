/*
 * Click handler on the L1 transfer fragment that dims the screen and opens the token address
 * picker at the bottom of the fragment's root view. SelectTokenAction handles a pick, and
 * ResetMaskAction handles dismissal.
 */
package app.transfer.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import app.gas.popup.TokenAddressSelectPopupHelper;
import app.repository.AccountRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ShowFeeDialogClickListener implements View.OnClickListener {
    public final TransferL1Fragment fragment;

    @Override
    public final void onClick(View v) {
        TransferL1Fragment self = this.fragment;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Throws if the mask is not bound, before any popup is created.
        View view = self.maskView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            return;
        }
        view.setVisibility(0);
        TokenAddressSelectPopupHelper tokenSelectPopupHelper = TokenAddressSelectPopupHelper.INSTANCE;
        AccountRepository accountRepository = self.getViewModel().accountRepo;
        SelectTokenAction selectTokenAction = new SelectTokenAction(self);
        ResetMaskAction onDismiss = new ResetMaskAction(self);
        // getViewLifecycleOwner throws when the fragment has no view, so this works only while the
        // view exists.
        LifecycleOwner mLifecycleOwner = self.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(mLifecycleOwner, "viewLifecycleOwner");

        // The argument order differs from TokenAssetSelectPopupHelper.createPopup, with the
        // account repository first here. Gravity 80 is Gravity.BOTTOM.
        tokenSelectPopupHelper.createPopup(accountRepository, LifecycleOwnerKt.getLifecycleScope(mLifecycleOwner), self, self.getViewModel().tokenRepo, selectTokenAction, onDismiss)
                .showAtLocation(self.rootView, 80, 0, 0);
    }

    public ShowFeeDialogClickListener(TransferL1Fragment transferL1Fragment) {
        this.fragment = transferL1Fragment;
    }
}
