/*
 * Popup dismiss callback for TransferL1Fragment that hides the dim mask shown while the popup was
 * open.
 */
package app.transfer.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissMaskListener implements PopupWindow.OnDismissListener {
    public final TransferL1Fragment fragment;

    @Override
    public final void onDismiss() {
        TransferL1Fragment self = this.fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        View view = self.maskView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            return;
        }
        // Throws above if the mask view was never bound; otherwise sets the mask to INVISIBLE (4).
        view.setVisibility(4);
    }

    public DismissMaskListener(TransferL1Fragment fragment) {
        this.fragment = fragment;
    }
}
