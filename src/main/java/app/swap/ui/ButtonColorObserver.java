package app.swap.ui;

import org.meltanor.walletv3.R;

/**
 * Maps a quote's price impact to a button background drawable.
 */
public final class ButtonColorObserver implements q.s.g0 {
    public final q.s.d0 target;

    public ButtonColorObserver(final q.s.d0 target) {
        this.target = target;
    }

    @Override
    public final void a(final Object o) {
        final q.s.f0 target = this.target;
        final SwapQuote quote = (SwapQuote) o;
        d.b0.c.l.e(target, "$this_apply");
        // Background gets more alarming as the quote's impact reaches 0.03 and 0.05
        int background = R.drawable.bg_btn_orange;
        // A null quote keeps the orange default. Example: impact 0.04 gives the notice drawable,
        // 0.05 or more the danger drawable.
        if (quote != null) {
            final double priceImpact = quote.priceImpact;
            if (!(priceImpact < 0.03)) {
                background = priceImpact < 0.05 ? R.drawable.btn_notice : R.drawable.btn_danger;
            }
        }
        target.l(background);
    }
}
