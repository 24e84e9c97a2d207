/*
 * Click handler on the mnemonic import screen that shows the fragment's dialog and then passes a
 * LoadAgreementCoroutine for the fragment to u1 together with the view lifecycle scope.
 */
package app.ui.account;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressClickListener implements View.OnClickListener {
  @NotNull
  public final MnemonicImportFragment fragment;

  public ProgressClickListener(@NotNull MnemonicImportFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    MnemonicImportFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The dialog goes up before the call to u1, the same order the change password submit handler
    // uses.
    fragment.showDialog(true, null);
    LifecycleOwner owner = fragment.getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
    d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new LoadAgreementCoroutine(fragment), 3, null);
  }
}
