/*
 * Click listener that runs the binding's onScan callback on each click and ignores the clicked
 * view.
 */
package app.gas.popup;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final WithdrawBinding binding;

    @Override
    public final void onClick(View view) {
        WithdrawBinding binding = this.binding;
        binding.onScan.invoke();
    }

    public ActionClickListener(WithdrawBinding binding) {
        this.binding = binding;
    }
}
