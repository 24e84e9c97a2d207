/*
 * Fills the amount field of ClassicWithdrawFragment with the largest amount that can be withdrawn,
 * taken from the WithdrawMeta given at construction rather than from the current view model state.
 * When the withdrawn token is also the fee token, the fee is subtracted and the result is floored
 * at zero; otherwise the full balance is used.
 */
package app.withdraw;

import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

import app.repository.TokenBalance;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.app.data.Token;

public final class MaxAmountClickListener2 implements View.OnClickListener {
    public final WithdrawMeta selection;
    public final ClassicWithdrawFragment fragment;

    public MaxAmountClickListener2(WithdrawMeta selection, ClassicWithdrawFragment fragment) {
        this.selection = selection;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WithdrawMeta selection = this.selection;
        ClassicWithdrawFragment fragment = this.fragment;
        TokenBalance tokenBalance = selection.tokenBalance;
        Token token = tokenBalance.token;
        Token feeToken = selection.fee.token;
        BigDecimal amountDecimal = tokenBalance.amountDecimal;
        // Tokens are compared by id only.
        if (token.getId() == feeToken.getId()) {
            // 同币种支付手续费时，最大值需扣除手续费
            BigDecimal remaining = amountDecimal.subtract(selection.fee.amountDecimal);
            // A balance of 10 with a fee of 0.5 gives 9.5; a balance of 0.3 with a fee of 0.5
            // would give -0.2 and becomes 0, so the field never shows a negative amount.
            if (remaining.compareTo(BigDecimal.ZERO) < 0) {
                remaining = BigDecimal.ZERO;
            }
            EditText etAmount = fragment.etAmount;
            if (etAmount != null) {
                // toPlainString avoids exponent form, so 0.0000001 is written out instead of 1E-7.
                etAmount.setText(remaining.toPlainString());
            } else {
                // An unset etAmount throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("etAmount");
                throw null;
            }
        } else {
            EditText etAmount = fragment.etAmount;
            if (etAmount != null) {
                etAmount.setText(amountDecimal.toPlainString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etAmount");
                throw null;
            }
        }
    }
}
