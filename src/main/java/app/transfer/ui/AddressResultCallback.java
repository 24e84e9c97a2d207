package app.transfer.ui;

import app.gas.popup.NftTransferPopup;

import java.util.Objects;

/**
 * Writes the address returned by the picker into the popup's address field.
 */
public final class AddressResultCallback implements q.a.e.b_2 {
    public final TransferNftL2Fragment fragment;

    public AddressResultCallback(TransferNftL2Fragment transferNftL2Fragment) {
        this.fragment = transferNftL2Fragment;
    }

    @Override
    public final void a(Object obj) {
        TransferNftL2Fragment fragment = this.fragment;
        String address = (String) obj;
        TransferNftL2Fragment.Companion companion = TransferNftL2Fragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
        NftTransferPopup gasPopup = (NftTransferPopup) fragment.feeHelper.getValue();
        d.b0.c.l.d(address, "it");
        Objects.requireNonNull(gasPopup);
        d.b0.c.l.e(address, "address");
        gasPopup.addressView.setText(address);
    }
}
