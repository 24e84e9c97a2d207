/*
 * Forwards each edit of the NFT search field into the view model's addressSource, which the NFT
 * filter observers read as the search keyword.
 */
package app.transfer.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;

public final class NftSearchTextWatcher implements TextWatcher {
    public final TransferNftL2Fragment fragment;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke with the whole current text. A null sequence is ignored, and the
        // text is not trimmed, so leading spaces reach the filter.
        String input = s == null ? null : s.toString();
        if (input != null) {
            TransferNftL2Fragment self = this.fragment;
            TransferNftL2Fragment.Companion companion = TransferNftL2Fragment.Companion;
            TransferNftL2ViewModel viewModel = self.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(input, "input");
            viewModel.addressSource.setValue(input);
        }
    }

    /**
     * The other two callbacks are unused.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public NftSearchTextWatcher(TransferNftL2Fragment fragment) {
        this.fragment = fragment;
    }
}
