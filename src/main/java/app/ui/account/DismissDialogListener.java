/*
 * Click listener for the mnemonic import screen that finishes its host activity on any click.
 */
package app.ui.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
  @NotNull
  public final MnemonicImportFragment fragment;

  public DismissDialogListener(@NotNull MnemonicImportFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // This closes the activity rather than popping the fragment. requireActivity throws
    // IllegalStateException when the fragment is detached.
    fragment.requireActivity().finish();
  }
}
