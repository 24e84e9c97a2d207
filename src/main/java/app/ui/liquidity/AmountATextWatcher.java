/*
 * Watches the amount A field of the remove-liquidity screen and, when the user edits it, works out
 * what share of the position that amount represents. The entered amount is capped at the removable
 * amount A. A ratio is derived from it, the matching amount B and position share are scaled by
 * that ratio, and all four values are pushed into the view model's amounts source as one Tuple4.
 */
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

public final class AmountATextWatcher implements TextWatcher {
    public final RemoveLiquidityFragment fragment;

    public AmountATextWatcher(RemoveLiquidityFragment removeLiquidityFragment) {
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
        EditText etAmountA = fragment.etAmountA;
        // Runs only when the field has focus, the text parses as a number and the fragment already
        // holds a meta, so text set by code while the field is unfocused, unparsable input or a
        // not-yet-loaded pool changes nothing.
        if (etAmountA.hasFocus() && charSequence != null && (obj = charSequence.toString()) != null && (bigDecimalOrNull = StringsKt.toBigDecimalOrNull(obj)) != null && (removeLiquidityMeta = fragment.tokenPicker) != null) {
            RemoveLiquidityViewModel viewModel = fragment.getViewModel();
            Objects.requireNonNull(viewModel);
            BigDecimal computeRemoveAmountA = removeLiquidityMeta.computeRemoveAmountA();
            BigDecimal maximumValue = removeLiquidityMeta.computeRemoveAmountA();
            // The entered amount can not exceed the removable amount
            BigDecimal coerceAtMost = bigDecimalOrNull;
            // compareTo ignores scale, so 10.00 against 10 is not treated as larger and is kept.
            if (coerceAtMost.compareTo(maximumValue) > 0) {
                coerceAtMost = maximumValue;
            }
            // Ratio is the capped amount over the removable amount A, cut down to token A's
            // decimals; with removable 10, input 2.5 and 6 decimals it is 0.250000, input 15 is
            // capped to 10 and gives 1.000000, and a zero removable amount gives zero instead of
            // dividing by zero.
            BigDecimal divide = computeRemoveAmountA.signum() == 0 ? BigDecimal.ZERO : coerceAtMost.divide(computeRemoveAmountA, removeLiquidityMeta.lpComplete.tokenA.getDecimals(), RoundingMode.DOWN);
            // With the ratio 0.250000 above, a removable amount B of 4 gives 1.0000000 and a
            // position amount of 8 gives 2.0000000.
            BigDecimal multiply = removeLiquidityMeta.computeRemoveAmountB().multiply(divide);
            BigDecimal multiply2 = removeLiquidityMeta.findUserPosition().amountDecimal.multiply(divide);
            MutableLiveData mutableLiveData = viewModel.getAmountsSource();
            // Tuple order is ratio, capped amount A, amount B, position share; setValue requires
            // the main thread, where text callbacks run.
            mutableLiveData.setValue(new Tuple4<>(divide, coerceAtMost, multiply, multiply2));
        }
    }
}
