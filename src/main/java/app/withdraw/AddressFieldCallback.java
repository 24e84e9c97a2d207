package app.withdraw;

import android.widget.EditText;

import q.a.e.ActivityResultCallback;

/**
 * Puts the address returned by the launched activity into the recipient field.
 */
public final class AddressFieldCallback implements ActivityResultCallback {
    public final FastWithdrawFragment fragment;

    @Override
    public final void onActivityResult(Object o) {
        // The cast assumes the result is a String; a null result clears nothing else.
        String result = (String) o;
        EditText etToAddress = fragment.etToAddress;
        etToAddress.setText(result);
    }

    public AddressFieldCallback(FastWithdrawFragment fragment) {
        this.fragment = fragment;
    }
}
