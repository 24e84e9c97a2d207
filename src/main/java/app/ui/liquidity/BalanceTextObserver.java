/*
 * Turns each Result2 from the observed source into a display string on the output
 * MediatorLiveData; a result that is neither Failure nor Success leaves the output unchanged.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

/**
 * Maps the remove-liquidity confirm data result to the formatted amount A text.
 */
public final class BalanceTextObserver implements Observer {
    public final MediatorLiveData output;

    public BalanceTextObserver(MediatorLiveData c0Var) {
        this.output = c0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData output = this.output;
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Result2.Failure) {
            // A failed result shows the literal "0" instead of clearing the text.
            output.setValue("0");
        }
        if (result2 instanceof Result2.Success) {
            // The Success payload is cast to RemoveLiquidityConfirmData, so any other payload type
            // fails with a ClassCastException here.
            output.setValue(AmountFormatter.formatDecimal(((RemoveLiquidityConfirmData) ((Result2.Success) result2).data).amountADecimal, -1, java.math.RoundingMode.HALF_UP));
        }
    }
}
