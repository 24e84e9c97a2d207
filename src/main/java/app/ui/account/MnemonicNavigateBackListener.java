/*
 * Click listener that finishes the activity hosting a MnemonicGenerateFragment; requireActivity
 * throws IllegalStateException if the fragment is not attached at the time of the click.
 */
package app.ui.account;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MnemonicNavigateBackListener implements View.OnClickListener {

    public final MnemonicGenerateFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }

    public MnemonicNavigateBackListener(MnemonicGenerateFragment fragment) {
        this.fragment = fragment;
    }
}
