/*
 * Starts the fragment's scan launcher when clicked.
 */
package app.withdraw;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ScanClickListener2 implements View.OnClickListener {
    public final FastWithdrawFragment fragment;

    public ScanClickListener2(FastWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FastWithdrawFragment fragment = this.fragment;
        ActivityResultLauncher<Void> launcher = fragment.scanLauncher;
        if (launcher != null) {
            // The launcher's input type is Void, so null is the only argument it can take.
            launcher.launch(null);
        } else {
            // An unset scanLauncher throws UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("scanLauncher");
            throw null;
        }
    }
}
