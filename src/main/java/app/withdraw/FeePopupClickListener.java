package app.withdraw;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.gas.popup.TokenAssetSelectPopupHelper;

import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel;

/**
 * Shows the mask, then opens the token picker of the fast withdraw (the GasPopup that
 * ShowPopupClickListener named): the picked token is the one withdrawn (TokenSelectedAction).
 */
public final class FeePopupClickListener implements View.OnClickListener {
    public final FastWithdrawFragment owner;

    public FeePopupClickListener(FastWithdrawFragment fastWithdrawFragment) {
        this.owner = fastWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        FastWithdrawFragment fragment = this.owner;
        View mask = fragment.vMask;
        // 0 is View.VISIBLE; the mask must be showing before the popup opens.
        mask.setVisibility(0);
        FastWithdrawViewModel model = fragment.getViewModel();
        // 80 is Gravity.BOTTOM with zero offsets, so the popup sits at the bottom of the root view's
        // window.
        TokenAssetSelectPopupHelper.INSTANCE.createPopup(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), fragment,
                model.getAccountRepo(), model.getAssetRepo(), model.getTokenRepo(),
                new TokenSelectedAction(fragment), new HideMaskAction2(fragment))
                .showAtLocation(fragment.getRootView(), 80, 0, 0);
    }
}
