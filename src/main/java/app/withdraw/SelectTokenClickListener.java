package app.withdraw;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.gas.popup.TokenAddressSelectPopupHelper;

import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel;

/**
 * Shows the mask, then opens the token popup of the classic withdraw: the picked token becomes the
 * withdrawn one (SetTokenLambda), and closing the popup hides the mask.
 */
public final class SelectTokenClickListener implements View.OnClickListener {
    public final ClassicWithdrawFragment fragment;

    public SelectTokenClickListener(ClassicWithdrawFragment classicWithdrawFragment) {
        this.fragment = classicWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        ClassicWithdrawFragment fragment = this.fragment;
        // Shown first. HideMaskLambda, run when the popup closes, is the only thing here that
        // hides it again.
        fragment.vMask.setVisibility(View.VISIBLE);
        WithdrawViewModel model = fragment.getViewModel();
        // 80 is Gravity.BOTTOM; a new popup is made on every click.
        TokenAddressSelectPopupHelper.INSTANCE.createPopup(model.getAccountRepo(),
                LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), fragment, model.getTokenRepo(),
                new SetTokenLambda(fragment), new HideMaskLambda(fragment))
                .showAtLocation(fragment.getRootView(), 80, 0, 0);
    }
}
