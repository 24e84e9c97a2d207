/*
 * Result callback that copies a returned address string into the fragment's to-address field,
 * replacing whatever text it held.
 */
package app.withdraw;

import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;

public final class AddressFieldCallback implements ActivityResultCallback<String> {
    public final FastWithdrawFragment fragment;

    @Override
    public final void onActivityResult(String o) {
        String result = o;
        EditText etToAddress = fragment.etToAddress;
        etToAddress.setText(result);
    }

    public AddressFieldCallback(FastWithdrawFragment fragment) {
        this.fragment = fragment;
    }
}
