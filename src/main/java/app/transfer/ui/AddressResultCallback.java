/*
 * Takes the string returned by an activity result and writes it into the to-address field of the
 * fragment's transfer popup, which comes from feeHelper.
 */
package app.transfer.ui;

import androidx.activity.result.ActivityResultCallback;

import app.gas.popup.TransferNftPopup;

import java.util.Objects;

public final class AddressResultCallback implements ActivityResultCallback<String> {
    public final TransferNftL2Fragment fragment;

    public AddressResultCallback(TransferNftL2Fragment transferNftL2Fragment) {
        this.fragment = transferNftL2Fragment;
    }

    @Override
    public final void onActivityResult(String obj) {
        TransferNftL2Fragment fragment = this.fragment;
        String address = (String) obj;
        TransferNftPopup gasPopup = fragment.feeHelper.getValue();
        // If feeHelper gives no popup, this throws before any text is set.
        Objects.requireNonNull(gasPopup);
        gasPopup.toAddressEdit.setText(address);
    }
}
