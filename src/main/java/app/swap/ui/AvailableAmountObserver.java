/*
 * Writes each string the observed value emits into the fragment's available-amount text view,
 * casting the value to String first.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

public final class AvailableAmountObserver implements Observer {
    public final SwapFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        SwapFragment fragment = this.fragment;
        String text = (String) obj;
        fragment.tvDescAvailableAmount.setText(text);
    }

    public AvailableAmountObserver(SwapFragment fragment) {
        this.fragment = fragment;
    }
}
