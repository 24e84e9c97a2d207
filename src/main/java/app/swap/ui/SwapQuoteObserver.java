package app.swap.ui;

import java.math.BigDecimal;

import app.model.AccountPagePair;
import app.model.result.Result;

/**
 * Publishes a SwapQuote built from the paired metadata result and input amount, or null when no
 * quote can be made.
 */
public final class SwapQuoteObserver implements q.s.g0 {
    public final q.s.d0 target;

    public SwapQuoteObserver(final q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(final Object o) {
        final q.s.f0 target = this.target;
        final AccountPagePair tuple = (AccountPagePair) o;
        d.b0.c.l.e(target, "$this_apply");
        final Result result = (Result) tuple.v1;
        // Error or loading results, and success without a liquidity pair, all publish null.
        if (result instanceof Result.Success) {
            final SwapMetaData metaData = (SwapMetaData) ((Result.Success) result).data;
            // A quote can only be built when a liquidity pair is known
            if (metaData.lpMeta != null) {
                final Object v2 = tuple.v2;
                d.b0.c.l.d(v2, "tuple.v2");
                final BigDecimal amount = (BigDecimal) v2;
                target.l(new SwapQuote(metaData, amount));
                return;
            }
        }
        target.l(null);
    }
}
