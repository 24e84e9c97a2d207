/*
 * Handles a Boolean activity result for PwdSetupFragment. On true it sets the host activity's
 * result to RESULT_OK (-1) and finishes the activity; on false nothing happens.
 */
package app.ui.account;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ImportResultObserver implements ActivityResultCallback<Boolean> {

    public final PwdSetupFragment fragment;

    @Override
    public final void onActivityResult(Boolean obj) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (((Boolean) obj).booleanValue()) {
            fragment.requireActivity().setResult(-1);
            fragment.requireActivity().finish();
        }
    }

    public ImportResultObserver(PwdSetupFragment fragment) {
        this.fragment = fragment;
    }
}
