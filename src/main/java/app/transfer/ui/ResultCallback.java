/*
 * Activity-result callback that writes the returned address string into the L2 fragment's
 * recipient field.
 */
package app.transfer.ui;

import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements ActivityResultCallback {
    public final TransferL2Fragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        TransferL2Fragment self = this.fragment;
        String addr = (String) obj;
        TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;
        Intrinsics.checkNotNullParameter(self, "this$0");
        EditText editText = self.etToAddress;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
            editText = null;
        }
        // Throws if etToAddress is not bound yet. The returned text replaces whatever the user
        // typed, and an empty string clears the field.
        editText.setText(addr);
    }

    public ResultCallback(TransferL2Fragment fragment) {
        this.fragment = fragment;
    }
}
