/*
 * Shows the fragment's progress dialog while the observed flag is true and dismisses its dialogs
 * when the flag is false.
 */
package app.transfer.ui;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ShowProgressObserver implements Observer {
    public final TransferL1Fragment fragment;

    @Override
    public final void onChanged(Object o) {
        TransferL1Fragment self = this.fragment;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // A null value throws here, so the source must emit only true or false.
        Intrinsics.checkNotNullExpressionValue((Boolean) o, "it");
        if (((Boolean) o))
            self.showDialog(true, null);
        else
            self.dismissDialogs();
    }

    public ShowProgressObserver(TransferL1Fragment fragment) {
        this.fragment = fragment;
    }
}
