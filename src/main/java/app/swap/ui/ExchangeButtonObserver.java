/*
 * Applies each drawable id it receives as the background of the fragment's exchange button. The
 * button field must already be bound: when it is null, the method ends by throwing instead of
 * applying the value.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import android.widget.Button;

public final class ExchangeButtonObserver implements Observer {
    public final SwapFragment fragment;

    public ExchangeButtonObserver(final SwapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final SwapFragment fragment = this.fragment;
        final Integer integer = (Integer) o;
        d.b0.c.l.e(fragment, "this$0");
        final Button button = fragment.btnExchangeNow;
        if (button == null) {
            d.b0.c.l.l("btnExchangeNow");
            throw null;
        }
        d.b0.c.l.d(integer, "it");
        button.setBackgroundResource(integer);
    }
}
