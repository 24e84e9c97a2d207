package app.withdraw;

import android.widget.Button;
import android.widget.TextView;

import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;

/**
 * Rebinds token symbol, balance text and the Max and Withdraw buttons for each emitted
 * WithdrawMeta.
 */
public final class TokenBindingObserver implements q.s.g0 {
    public final ClassicWithdrawFragment owner;

    public TokenBindingObserver(ClassicWithdrawFragment classicWithdrawFragment) {
        this.owner = classicWithdrawFragment;
    }

    @Override
    public final void a(Object obj) {
        ClassicWithdrawFragment fragment = this.owner;
        WithdrawMeta meta = (WithdrawMeta) obj;
        // Views are checked in order. A null one ends in an exception and leaves the views before
        // it already updated.
        TextView tvToken = fragment.tvToken;
        if (tvToken == null) {
            d.b0.c.l.l("tvToken");
            throw null;
        }
        tvToken.setText(meta.balance.token.getSymbol());
        TextView tvBalance = fragment.tvBalance;
        if (tvBalance == null) {
            d.b0.c.l.l("tvBalance");
            throw null;
        }
        tvBalance.setText(fragment.N(R.string.available_balance) + ": " + AmountFormatter.formatAmount$default(meta.balance.amountDecimal, 6, null, 2));
        TextView tvMax = fragment.tvMax;
        if (tvMax == null) {
            d.b0.c.l.l("tvMax");
            throw null;
        }
        // New listeners replace the old ones on every emission, so Max and Withdraw always act on
        // the latest meta.
        tvMax.setOnClickListener(new MaxClickListener(meta, fragment));
        Button btnWithdraw = fragment.btnWithdraw;
        if (btnWithdraw == null) {
            d.b0.c.l.l("btnWithdraw");
            throw null;
        }
        btnWithdraw.setOnClickListener(new WithdrawClickListener(fragment, meta));
    }
}
