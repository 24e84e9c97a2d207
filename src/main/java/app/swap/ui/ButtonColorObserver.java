/*
 * Maps each new swap quote to a button background drawable id and posts it to the target live
 * data. A null quote or a price impact below 0.03 keeps the orange background. For example, 0.04
 * gives the notice drawable, and 0.05 or more gives the danger drawable.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import org.meltanor.walletv3.R;

public final class ButtonColorObserver implements Observer {
    public final MediatorLiveData target;

    public ButtonColorObserver(final MediatorLiveData target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        final MutableLiveData target = this.target;
        final SwapQuote quote = (SwapQuote) o;
        d.b0.c.l.e(target, "$this_apply");
        // Background gets more alarming as the quote's impact reaches 0.03 and 0.05
        int background = R.drawable.bg_btn_orange;
        if (quote != null) {
            final double priceImpact = quote.priceImpact;
            if (!(priceImpact < 0.03)) {
                background = priceImpact < 0.05 ? R.drawable.btn_notice : R.drawable.btn_danger;
            }
        }
        target.setValue(background);
    }
}
