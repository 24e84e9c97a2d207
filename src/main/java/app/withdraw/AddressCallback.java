package app.withdraw;

import app.gas.popup.WithdrawBinding;
import q.a.e.ActivityResultCallback;

/**
 * Fills the NFT withdraw address field with the text returned by the launched activity.
 */
public final class AddressCallback implements ActivityResultCallback {
    public final NftWithdrawFragment fragment;

    @Override
    public final void onActivityResult(Object o) {
        // The cast assumes the result is a String; a null result is passed straight to setText.
        String result = (String) o;
        WithdrawBinding binding = (WithdrawBinding) fragment.bindingLazy.getValue();
        binding.etAddress.setText(result);
    }

    public AddressCallback(NftWithdrawFragment fragment) {
        this.fragment = fragment;
    }
}
