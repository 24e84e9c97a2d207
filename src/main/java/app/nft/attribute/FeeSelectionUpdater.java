/*
 * Callback that runs with the token a user picks to pay the fee. It records the token on the
 * CancelListNftDialog2, recomputes the fee for the captured amount in that token through
 * calcFeeInfo, and writes the result to the dialog's gas label.
 */
package app.nft.attribute;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.app.data.TokenWithPrice;
import app.ui.liquidity.AmountFormatter;
import app.repository.TokenBalance;

public final class FeeSelectionUpdater extends Lambda<Unit> implements Function1<TokenWithPrice, Unit> {
    public final CancelListNftDialog2 $dialog;
    public final BigDecimal $feeAmount;

    public FeeSelectionUpdater(CancelListNftDialog2 cancelListNftDialog2, BigDecimal bigDecimal) {
        super(1);
        this.$dialog = cancelListNftDialog2;
        this.$feeAmount = bigDecimal;
    }

    @Override
    public Unit invoke(TokenWithPrice tokenWithPrice) {
        Intrinsics.checkNotNullParameter(tokenWithPrice, "selected");
        CancelListNftDialog2 cancelListNftDialog2 = this.$dialog;
        BigDecimal bigDecimal = this.$feeAmount;
        // The token is saved on the dialog first, so later reads of selectedToken see it even if
        // the label write below throws.
        cancelListNftDialog2.selectedToken = tokenWithPrice;
        TokenBalance feeInfo = cancelListNftDialog2.calcFeeInfo(bigDecimal, tokenWithPrice);
        TextView tvGas = cancelListNftDialog2.tvGas;
        if (tvGas != null) {
            // The label is the amount, a space, the symbol, then the value in parentheses after a
            // dollar sign. The amount is formatted at 6 decimals and the value at 2, both HALF_UP.
            // For example, if the formatter yields 0.001235 and 2.47 for symbol TKN, the text is
            // 0.001235 TKN($2.47).
            StringBuilder sb = new StringBuilder();
            sb.append(AmountFormatter.formatDecimal(feeInfo.amountDecimal, 6, RoundingMode.HALF_UP));
            sb.append(' ');
            sb.append(feeInfo.token.getSymbol());
            sb.append("($");
            sb.append(AmountFormatter.formatDecimal(feeInfo.value, 2, RoundingMode.HALF_UP));
            sb.append(')');
            tvGas.setText(sb.toString());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvGas");
        throw null;
    }
}
