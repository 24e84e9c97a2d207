/*
 * Builds a SwapQuote from a pair that holds the metadata load result and an input amount, and
 * posts it to the target live data. Any case other than a successful load with liquidity pair data
 * posts null. Because null replaces the previous value, observers see an absent quote rather than
 * an outdated one.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;

public final class SwapQuoteObserver implements Observer {
    public final MediatorLiveData target;

    public SwapQuoteObserver(final MediatorLiveData target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        final MutableLiveData target = this.target;
        final AccountPagePair tuple = (AccountPagePair) o;
        d.b0.c.l.e(target, "$this_apply");
        final Result2 result = (Result2) tuple.first;
        if (result instanceof Result2.Success) {
            final SwapMetaData metaData = (SwapMetaData) ((Result2.Success) result).data;
            // A quote can only be built when a liquidity pair is known
            if (metaData.lpMeta != null) {
                // The second element is taken as the entered amount. It is cast to BigDecimal, so
                // any other type throws ClassCastException.
                final Object v2 = tuple.second;
                d.b0.c.l.d(v2, "tuple.v2");
                final BigDecimal amount = (BigDecimal) v2;
                target.setValue(new SwapQuote(metaData, amount));
                return;
            }
        }
        target.setValue(null);
    }
}
