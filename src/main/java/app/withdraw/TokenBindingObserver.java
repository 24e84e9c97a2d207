/*
 * Binds a WithdrawMeta to the classic withdraw screen: it shows the token symbol and available
 * balance, then points the max and withdraw buttons at that meta.
 */
package app.withdraw;

import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.math.RoundingMode;


import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;

public final class TokenBindingObserver implements Observer<Object> {
    public final ClassicWithdrawFragment owner;

    public TokenBindingObserver(ClassicWithdrawFragment classicWithdrawFragment) {
        this.owner = classicWithdrawFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ClassicWithdrawFragment fragment = this.owner;
        // Each view is checked before use, so an unbound view stops the update midway, with the
        // views above it already changed.
        WithdrawMeta meta = (WithdrawMeta) obj;
        TextView tvToken = fragment.tvToken;
        if (tvToken == null) {
            d.b0.c.l.l("tvToken");
            throw null;
        }
        tvToken.setText(meta.tokenBalance.token.getSymbol());
        TextView tvBalance = fragment.tvBalance;
        if (tvBalance == null) {
            d.b0.c.l.l("tvBalance");
            throw null;
        }
        // The balance shows at most 6 decimal places, rounded half up, after the localized
        // available-balance label and a colon.
        tvBalance.setText(fragment.getString(R.string.available_balance) + ": " + AmountFormatter.formatDecimal(meta.tokenBalance.amountDecimal, 6, RoundingMode.HALF_UP));
        TextView tvMax = fragment.tvMax;
        if (tvMax == null) {
            d.b0.c.l.l("tvMax");
            throw null;
        }
        // Both listeners are replaced on each emission and capture this meta, so taps use the
        // newest token and balance.
        tvMax.setOnClickListener(new MaxAmountClickListener2(meta, fragment));
        Button btnWithdraw = fragment.btnWithdraw;
        if (btnWithdraw == null) {
            d.b0.c.l.l("btnWithdraw");
            throw null;
        }
        btnWithdraw.setOnClickListener(new WithdrawClickListener(fragment, meta));
    }
}
