/*
 * Text watcher for a DepositNftFragment input that writes the field's text into the view model's
 * NFT token id holder on each change.
 */
package app.deposit.flow;

import android.text.Editable;
import android.text.TextWatcher;

import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

public final class TokenIdWatcher implements TextWatcher {

    public final DepositNftFragment fragment;

    public TokenIdWatcher(DepositNftFragment depositNftFragment) {
        this.fragment = depositNftFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        DepositNftViewModel viewModel = this.fragment.getViewModel();
        // Null input becomes the empty string, so the holder always receives a string from this
        // watcher.
        String str = "";
        if (charSequence != null) {
            String text = charSequence.toString();
            if (text != null) {
                str = text;
            }
        }
        // The raw text is set as typed, with no trimming or number check, once per change.
        viewModel.get_nftTokenId().setValue(str);
    }
}
