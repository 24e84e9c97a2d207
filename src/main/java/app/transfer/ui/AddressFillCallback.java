/*
 * Takes a string returned from an activity launched for a result and writes it into
 * TransferL1Fragment's recipient-address field, replacing whatever the user had typed there.
 */
package app.transfer.ui;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFillCallback implements androidx.activity.result.ActivityResultCallback<String> {

    public final TransferL1Fragment fragment;

    public AddressFillCallback(TransferL1Fragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(String obj) {
      TransferL1Fragment fragment = this.fragment;
      String address = (String) obj;
      TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;

      Intrinsics.checkNotNullParameter(fragment, "this$0");
      EditText editText = fragment.etToAddress;
      // If the fragment has not yet assigned its address field, this throws
      // UninitializedPropertyAccessException rather than quietly dropping the returned address.
      if (editText != null) {
        editText.setText(address);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
        throw null;
      }
    }
  }
