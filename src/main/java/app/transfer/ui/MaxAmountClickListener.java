/*
 * Fills the amount field with the largest transferable value: the whole balance, less the fee when
 * the fee is paid in the same token.
 */
package app.transfer.ui;

import android.view.View;

import java.math.BigDecimal;

import org.meltanor.walletv3.app.data.Token;

/**
 * Click listener for the "Max" button.
 */
public final class MaxAmountClickListener implements View.OnClickListener {
    public final TransferL2Meta meta;
    public final TransferL2Fragment dialog;

    public MaxAmountClickListener(TransferL2Meta meta, TransferL2Fragment dialog) {
        super();
        this.meta = meta;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        TransferL2Meta meta = this.meta;
        TransferL2Fragment dialog = this.dialog;

        Token token = meta.tokenBalance.token;
        Token fee = meta.fee.token;
        BigDecimal amount;
        // When the fee is paid in the same token, the balance must cover both, e.g. balance 10 and
        // fee 0.5 give 9.5.
        if (token.getId() == fee.getId()) {
            amount = meta.tokenBalance.amountDecimal.subtract(meta.fee.amountDecimal);

            // Balance 0.3 with fee 0.5 gives -0.2, so the amount is clamped to 0.
            if (amount.compareTo(BigDecimal.ZERO) < 0) {
                amount = BigDecimal.ZERO;
            }
        } else {
            // A fee paid in another token does not reduce the amount.
            amount = meta.tokenBalance.amountDecimal;
        }

        // toPlainString keeps small values such as 1E-7 out of scientific notation.
        dialog.etAmount.setText(amount.toPlainString());
    }
}
