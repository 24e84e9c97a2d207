/*
 * Maps each amount from the observed source to a visibility code on the output: GONE (8) for zero,
 * VISIBLE (0) for any other amount.
 */
package app.transfer.ui;

import java.math.BigDecimal;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AmountVisibilityObserver implements Observer {
    public final MediatorLiveData<Integer> output;

    @Override
    public final void onChanged(Object o) {
        MutableLiveData<Integer> mutableLiveData = this.output;
        BigDecimal height = (BigDecimal) o;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        // compareTo ignores scale, so 0.00 also hides the view, where equals would not; a null
        // amount throws here.
        mutableLiveData.setValue(height.compareTo(BigDecimal.ZERO) == 0 ? Integer.valueOf(8) : Integer.valueOf(0));
    }

    public AmountVisibilityObserver(MediatorLiveData output) {
        this.output = output;
    }
}
