/*
 * Fills FastWithdrawFragment's amount field with the largest amount the meta allows when Max is
 * tapped. The balance and fee come from the TransferL2Meta captured at construction, so a new
 * listener is needed for each new meta.
 */
package app.withdraw;

import android.view.View;
import android.widget.EditText;

import app.repository.TokenBalance;
import app.transfer.ui.TransferL2Meta;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.app.data.Token;

public final class MaxAmountClickListener implements View.OnClickListener {
    public final TransferL2Meta meta;
    public final FastWithdrawFragment fragment;

    public MaxAmountClickListener(TransferL2Meta transferL2Meta, FastWithdrawFragment fastWithdrawFragment) {
        this.meta = transferL2Meta;
        this.fragment = fastWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        TransferL2Meta meta = this.meta;
        FastWithdrawFragment fragment = this.fragment;
        TokenBalance balance = meta.tokenBalance;
        Token token = balance.token;
        Token feeToken = meta.fee.token;
        BigDecimal amount = balance.amountDecimal;
        // When the fee is paid in the same token, the fee is kept back from the maximum.
        if (token.getId() == feeToken.getId()) {
            // Example: a balance of 10.5 and a fee of 0.2 give 10.3. A balance of 0.1 and a fee of
            // 0.2 give -0.1, which the next check clamps to zero, so the field never shows a
            // negative amount.
            BigDecimal decimal = amount.subtract(meta.fee.amountDecimal);
            Intrinsics.checkNotNullExpressionValue(decimal, "this.subtract(other)");
            if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                decimal = BigDecimal.ZERO;
            }
            EditText etAmount = fragment.etAmount;
            if (etAmount == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etAmount");
                throw null;
            }
            // toPlainString writes the value without exponent notation, so 1E-7 becomes 0.0000001
            // and the field gets plain digits.
            etAmount.setText(decimal.toPlainString());
        } else {
            EditText etAmount = fragment.etAmount;
            if (etAmount == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etAmount");
                throw null;
            }
            // When the fee is paid in another token, the whole balance is offered.
            etAmount.setText(amount.toPlainString());
        }
    }
}
