/*
 * Click listener for the change password screen that finishes the hosting activity on any click,
 * whatever the password fields hold.
 */
package app.ui.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityListener implements View.OnClickListener {
  @NotNull
  public final ChangePasswordFragment fragment;

  public FinishActivityListener(@NotNull ChangePasswordFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    ChangePasswordFragment.Companion companion = ChangePasswordFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // requireActivity throws IllegalStateException if the fragment has already been detached from
    // its activity.
    fragment.requireActivity().finish();
  }
}
