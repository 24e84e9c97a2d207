/*
 * Submit handler for the change password screen. It reads the current, new and repeated password
 * fields, each falling back to an empty string, and checks them in order: the current one must
 * equal the stored password, the new one must be at least 8 characters, and both new entries must
 * be equal. The first failed check shows its toast and stops. When all pass, it shows the
 * fragment's dialog and gives a SetupViewsCoroutine holding the new password to u1 along with the
 * view lifecycle scope.
 */
package app.ui.account;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordChangeSubmitListener implements View.OnClickListener {
  @NotNull
  public final ChangePasswordFragment fragment;

  public PasswordChangeSubmitListener(@NotNull ChangePasswordFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ChangePasswordFragment fragment = this.fragment;
    ChangePasswordFragment.Companion companion = ChangePasswordFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    EditText input = fragment.etOriginPwd;
    String text;
    if (input == null) {
      Intrinsics.throwUninitializedPropertyAccessException("etOriginPwd");
      text = (String)null;
    } else {
      Editable editable = input.getText();
      text = editable != null ? editable.toString() : null;
    }

    // A null Editable counts as an empty string, so an empty field is compared the same way as
    // typed text.
    if (text == null) {
      text = "";
    }

    String pwdOrigin = text;
    input = fragment.etPwd;
    if (input == null) {
      Intrinsics.throwUninitializedPropertyAccessException("etPwd");
      text = (String)null;
    } else {
      Editable editable = input.getText();
      text = editable != null ? editable.toString() : null;
    }

    if (text == null) {
      text = "";
    }

    String newPwd = text;
    input = fragment.etPwdAgain;
    if (input == null) {
      Intrinsics.throwUninitializedPropertyAccessException("etPwdAgain");
      text = (String)null;
    } else {
      Editable editable = input.getText();
      text = editable != null ? editable.toString() : null;
    }

    if (text == null) {
      text = "";
    }

    String confirmedPwd = text;
    Account account = fragment.account;
    if (account == null) {
      Intrinsics.throwUninitializedPropertyAccessException("account");
    }

    int messageId;
    // areEqual is a null-safe equals. No trimming is done, so case and surrounding spaces must
    // match the stored password exactly.
    if (!Intrinsics.areEqual(pwdOrigin, account.getPassword())) {
      messageId = R.string.password_incorrect;
      fragment.showToast(messageId, 0);
    } else {
      // length counts UTF-16 units, so "abcd123" (7) is rejected and "abcd1234" (8) passes.
      if (newPwd.length() < 8) {
        messageId = R.string.password_too_short;
        fragment.showToast(messageId, 0);
        return;
      }

      // This runs only after the length test, so a short new password reports too short even when
      // the two entries differ.
      if (!Intrinsics.areEqual(newPwd, confirmedPwd)) {
        messageId = R.string.password_two_times_not_equal;
        fragment.showToast(messageId, 0);
        return;
      }

      fragment.showDialog(true, null);
      LifecycleOwner owner = fragment.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
      // The new password is handed on rather than the confirmation copy; the two are equal at this
      // point. m.a.q0.b is passed where the other call sites in this package pass null.
      d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), m.a.q0.b, 0, new SetupViewsCoroutine(fragment, newPwd), 2, null);
    }

  }
}
