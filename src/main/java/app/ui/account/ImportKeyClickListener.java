/*
 * Handles the import button on the private key screen. The agreement checkbox must be ticked, then
 * the typed key is read, trimmed and checked to be exactly 64 ASCII letters or digits. A matching
 * key goes with the fragment into ImportPrivateKeyCoroutine, which is passed to u1 together with
 * the view lifecycle scope. Every other outcome only shows a short toast.
 */
package app.ui.account;

import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImportKeyClickListener implements View.OnClickListener {
  @NotNull
  public final ImportPrivateKeyFragment fragment;

  public ImportKeyClickListener(@NotNull ImportPrivateKeyFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ImportPrivateKeyFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    CheckBox agreementBox = fragment.cbReadAgreement;
    if (agreementBox == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cbReadAgreement");
    }

    // The agreement is checked first, so an unticked box shows its toast even when the key is
    // valid.
    if (!agreementBox.isChecked()) {
      // A duration of 0 is Toast.LENGTH_SHORT.
      Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.please_read_agreement_first), 0).show();
    } else {
      EditText input = fragment.etMnemonics;
      if (input == null) {
        Intrinsics.throwUninitializedPropertyAccessException("etMnemonics");
      }

      Editable text = input.getText();
      String raw;
      String key;
      // A null anywhere in the chain gives an empty string, which then fails the pattern and shows
      // the wrong key toast. trim drops surrounding spaces and newlines, so a pasted key with
      // padding still matches.
      if (text == null || (raw = text.toString()) == null || (key = StringsKt.trim((CharSequence) raw).toString()) == null) {
        key = "";
      }

      // matches requires the whole string to fit, so exactly 64 characters from a-z, A-Z or 0-9
      // are needed, and any letter is accepted, not only hex digits. A 0x-prefixed key of 66
      // characters fails on length, and so does one of 63.
      String pattern = "[a-zA-Z0-9]{64}";
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      Pattern nativePattern = Pattern.compile(pattern);
      Intrinsics.checkNotNullExpressionValue(nativePattern, "Pattern.compile(pattern)");
      Intrinsics.checkNotNullParameter(nativePattern, "nativePattern");
      Intrinsics.checkNotNullParameter(key, "input");
      Matcher matcher = nativePattern.matcher(key);
      if (matcher.matches()) {
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // The scope comes from the view lifecycle owner, not from the fragment itself. The return
        // skips the wrong key toast.
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new ImportPrivateKeyCoroutine(fragment, key), 3, null);
        return;
      }

      Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.please_import_correct_private_key), 0).show();
    }

  }
}
