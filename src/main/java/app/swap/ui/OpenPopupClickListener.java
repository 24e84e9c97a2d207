/*
 * Click handler that opens the token-asset selection popup. It finds the activity's content root,
 * shows the mask, and builds the popup from the view lifecycle scope, the fragment, and the view
 * model's account, asset and token repositories. A chosen token goes to TokenSelectedHandler, and
 * HideMaskFunction is passed as the other callback.
 */
package app.swap.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import app.gas.popup.TokenAssetSelectPopupHelper;

public final class OpenPopupClickListener implements View.OnClickListener {

    public final SwapFragment fragment;

    public OpenPopupClickListener(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onClick(View view) {
        SwapFragment this$0 = fragment;
        int i = SwapFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View findViewById = this$0.requireActivity().getWindow().findViewById(android.R.id.content);
        // When the content root cannot be found the click does nothing at all; even the mask stays
        // hidden.
        if (findViewById != null) {
            View view2 = this$0.vMask;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            view2.setVisibility(View.VISIBLE);
            TokenAssetSelectPopupHelper tokenAssetSelectPopupHelper = TokenAssetSelectPopupHelper.INSTANCE;
            LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            PopupWindow createPopup = tokenAssetSelectPopupHelper.createPopup(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), this$0, this$0.getViewModel().getAccountRepo(), this$0.getViewModel().getAssetRepo(), this$0.getViewModel().getTokenRepo(), new TokenSelectedHandler(this$0), new HideMaskFunction(this$0));
            // The popup is positioned relative to the content root, with zero x and y offsets.
            createPopup.showAtLocation(findViewById, 80, 0, 0);
        }
    }
}
