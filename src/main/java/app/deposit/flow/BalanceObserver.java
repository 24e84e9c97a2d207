/*
 * Observes L1BalanceComponent updates for a DepositFragment and writes the balance token's symbol
 * and a formatted available-balance line into two of the fragment's text views.
 */
package app.deposit.flow;

import d.b0.c.l;
import android.widget.TextView;

import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;

public final class BalanceObserver implements androidx.lifecycle.Observer {
    public final DepositFragment fragment;

    public BalanceObserver(DepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DepositFragment depositFragment = this.fragment;
        L1BalanceComponent l1BalanceComponent = (L1BalanceComponent) obj;
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        l.e(depositFragment, "this$0");
        TextView tvToken = depositFragment.coinText;
        // The symbol is written before balanceText is checked, so if only balanceText is null, the
        // token view has already changed when the call ends in an exception.
        if (tvToken != null) {
            tvToken.setText(l1BalanceComponent.balance.token.getSymbol());
            TextView tvBalance = depositFragment.balanceText;
            if (tvBalance != null) {
                // The amount is formatted with 6 and HALF_UP, then placed after the
                // available_balance string and a colon with a space.
                tvBalance.setText(depositFragment.getString(R.string.available_balance) + ": " + AmountFormatter.formatDecimal(l1BalanceComponent.balance.amountDecimal, 6, java.math.RoundingMode.HALF_UP));
                return;
            }
            l.l("tvBalance");
            throw null;
        }
        l.l("tvToken");
        throw null;
    }
}
