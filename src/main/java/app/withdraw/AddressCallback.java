/*
 * Result callback that writes a returned address string into the to-address field of the
 * fragment's confirm popup binding.
 */
package app.withdraw;

import app.gas.popup.WithdrawBinding;
import androidx.activity.result.ActivityResultCallback;

public final class AddressCallback implements ActivityResultCallback<String> {
    public final NftWithdrawFragment fragment;

    @Override
    public final void onActivityResult(String o) {
        String result = o;
        WithdrawBinding binding = fragment.confirmPopup.getValue();
        // TextView treats a null text as empty, so a null result clears the field.
        binding.toAddressEdit.setText(result);
    }

    public AddressCallback(NftWithdrawFragment fragment) {
        this.fragment = fragment;
    }
}
