package app.ui.liquidity;

import androidx.lifecycle.MutableLiveData;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import app.channel.utils.Tuple4;
import kotlin.text.StringsKt;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

/**
 * Recomputes removal amounts from etAmountB edits, as AmountATextWatcher does for etAmountA.
 */
public final class AmountBTextWatcher implements TextWatcher {
    public final RemoveLiquidityFragment fragment;

    public AmountBTextWatcher(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String obj;
        BigDecimal bigDecimalOrNull;
        RemoveLiquidityMeta removeLiquidityMeta;
        RemoveLiquidityFragment fragment = this.fragment;
        EditText etAmountB = fragment.etAmountB;
        // Only typing into a focused etAmountB counts; programmatic setText is ignored.
        if (etAmountB.hasFocus() && charSequence != null && (obj = charSequence.toString()) != null && (bigDecimalOrNull = StringsKt.toBigDecimalOrNull(obj)) != null && (removeLiquidityMeta = fragment.tokenPicker) != null) {
            RemoveLiquidityViewModel viewModel = fragment.getViewModel();
            Objects.requireNonNull(viewModel);
            BigDecimal computeRemoveAmountB = removeLiquidityMeta.computeRemoveAmountB();
            // The entered amount can not exceed the removable amount
            BigDecimal coerceAtMost = bigDecimalOrNull;
            if (coerceAtMost.compareTo(computeRemoveAmountB) > 0) {
                coerceAtMost = computeRemoveAmountB;
            }
            // Fraction of the removable B amount, truncated to tokenB decimals.
            BigDecimal divide = computeRemoveAmountB.signum() == 0 ? BigDecimal.ZERO : coerceAtMost.divide(computeRemoveAmountB, removeLiquidityMeta.lpComplete.tokenB.getDecimals(), RoundingMode.DOWN);
            // Amount A and the fee scale by the same fraction, so all values stay proportional.
            BigDecimal multiply = removeLiquidityMeta.computeRemoveAmountA().multiply(divide);
            BigDecimal multiply2 = removeLiquidityMeta.findUserPosition().amountDecimal.multiply(divide);
            MutableLiveData mutableLiveData = viewModel.getAmountsSource();
            // Posted in the order fraction, A, clamped B, fee.
            mutableLiveData.setValue(new Tuple4<>(divide, multiply, coerceAtMost, multiply2));
        }
    }
}
