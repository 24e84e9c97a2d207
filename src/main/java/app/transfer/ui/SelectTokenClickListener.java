/*
 * Click handler on the L2 transfer fragment that dims the screen and opens the token asset picker
 * popup at the bottom of the activity's content view.
 */
package app.transfer.ui;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import app.gas.popup.TokenAssetSelectPopupHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SelectTokenClickListener implements View.OnClickListener {
    public final TransferL2Fragment fragment;

    @Override
    public final void onClick(View anchorView) {
        TransferL2Fragment fragment = this.fragment;
        TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // If the activity has no content view, the click does nothing and the mask stays hidden.
        View windowView = fragment.requireActivity().getWindow().findViewById(android.R.id.content);
        if (windowView != null) {
            View view = fragment.vMask;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                view = null;
            }
            // The mask becomes VISIBLE (0) before the popup opens, and HideMaskAction2 is handed
            // over as the dismiss listener.
            view.setVisibility(0);
            TokenAssetSelectPopupHelper tokenAssetSelectPopupHelper = TokenAssetSelectPopupHelper.INSTANCE;
            LifecycleOwner mLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(mLifecycleOwner, "viewLifecycleOwner");
            // The scope comes from the view lifecycle owner, and getViewLifecycleOwner throws if
            // the fragment has no view.
            LifecycleCoroutineScope mLifecycleScope = LifecycleOwnerKt.getLifecycleScope(mLifecycleOwner);
            TokenSelectLambda selectAction = new TokenSelectLambda(fragment);
            HideMaskAction2 dismissListener = new HideMaskAction2(fragment);
            // Gravity 80 is Gravity.BOTTOM with zero offsets, anchored to the content view.
            tokenAssetSelectPopupHelper.createPopup(mLifecycleScope, fragment, fragment.getViewModel().getAccountRepo(), fragment.getViewModel().getAssetRepo(), fragment.getViewModel().getTokenRepo(), selectAction, dismissListener)
                    .showAtLocation(windowView, 80, 0, 0);
        }
    }

    public SelectTokenClickListener(TransferL2Fragment fragment) {
        this.fragment = fragment;
    }
}
