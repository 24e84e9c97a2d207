/*
 * Opens the token selection popup built by TokenPairedAssetSelectPopupHelper at the bottom of the
 * activity's content view. It passes the fragment's selected token and the view model's account,
 * asset and token repositories. The mask view is shown first, and TokenSelectedFunction and
 * HideMaskAction are the callbacks given to the helper, the latter making the mask invisible
 * again. A click does nothing while no token is selected or the content view cannot be found.
 */
package app.swap.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import android.view.View;
import android.widget.PopupWindow;

import app.gas.popup.TokenPairedAssetSelectPopupHelper;

import org.meltanor.walletv3.app.data.Token;

public final class ShowConfirmClickListener implements View.OnClickListener {
    public final SwapFragment fragment;

    public ShowConfirmClickListener(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onClick(View view) {
        View content;
        PopupWindow popupWindow;
        SwapFragment swapFragment = this.fragment;
        int i = SwapFragment.DEFAULT_OFFSET;
        d.b0.c.l.e(swapFragment, "this$0");
        Token token = swapFragment.selectedToken;
        if (token != null && (content = swapFragment.requireActivity().getWindow().findViewById(android.R.id.content)) != null) {
            View maskView = swapFragment.vMask;
            if (maskView != null) {
                maskView.setVisibility(0);
                LifecycleOwner owner = swapFragment.getViewLifecycleOwner();
                d.b0.c.l.d(owner, "viewLifecycleOwner");
                // The popup gets the view lifecycle scope rather than the fragment's own, so its
                // work is tied to the fragment's view.
                popupWindow = TokenPairedAssetSelectPopupHelper.INSTANCE.createPopup(LifecycleOwnerKt.getLifecycleScope(owner), swapFragment, swapFragment.getViewModel().getAccountRepo(), swapFragment.getViewModel().getAssetRepo(), swapFragment.getViewModel().getTokenRepo(), token, new TokenSelectedFunction(swapFragment), new HideMaskAction(swapFragment));
                // Gravity 80 is Gravity.BOTTOM, with zero x and y offsets.
                popupWindow.showAtLocation(content, 80, 0, 0);
                return;
            }
            d.b0.c.l.l("vMask");
            throw null;
        }
    }
}
