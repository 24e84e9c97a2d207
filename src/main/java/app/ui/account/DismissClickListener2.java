/*
 * Click listener for the private key import screen that finishes its host activity on any click.
 */
package app.ui.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener2 implements View.OnClickListener {
  @NotNull
  public final ImportPrivateKeyFragment fragment;

  public DismissClickListener2(@NotNull ImportPrivateKeyFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The whole container activity is finished, not only this fragment. requireActivity throws if
    // the fragment is already detached.
    fragment.requireActivity().finish();
  }
}
