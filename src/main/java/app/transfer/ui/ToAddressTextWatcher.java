/*
 * Copies the recipient field's text into the L1 view model's toAddress after every edit.
 */
package app.transfer.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class ToAddressTextWatcher implements TextWatcher {
    public final TransferL1Fragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        // afterTextChanged sees the complete text, so the LiveData holds the full current address
        // rather than a partial change. No trimming or validation happens here.
        TransferL1Fragment self = this.fragment;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        TransferL1ViewModel viewModel = self.getViewModel();
        String input = String.valueOf(editable);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(input, "toAddress");
        viewModel.toAddress.setValue(input);
    }

    /**
     * The before-change and on-change callbacks are unused.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public ToAddressTextWatcher(TransferL1Fragment fragment) {
        this.fragment = fragment;
    }
}
