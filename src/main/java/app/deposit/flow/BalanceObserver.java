package app.deposit.flow;

import android.widget.TextView;

import app.ui.liquidity.AmountFormatter;
import d.b0.c.l;
import app.livedata.g0;

import org.meltanor.walletv3.R;

/**
 * Shows the token symbol and its available balance, formatted with 6 decimal places.
 */
public final class BalanceObserver implements g0 {
    public final DepositFragment fragment;

    public BalanceObserver(DepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public final void a(Object obj) {
        DepositFragment depositFragment = this.fragment;
        L1BalanceComponent l1BalanceComponent = (L1BalanceComponent) obj;
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        l.e(depositFragment, "this$0");
        TextView tvToken = depositFragment.tvToken;
        // Both text views must be bound; if one is missing, l.l reports it by name and raises an
        // error.
        if (tvToken != null) {
            tvToken.setText(l1BalanceComponent.balance.token.getSymbol());
            TextView tvBalance = depositFragment.tvBalance;
            if (tvBalance != null) {
                tvBalance.setText(depositFragment.N(R.string.available_balance) + ": " + AmountFormatter.format$default(l1BalanceComponent.balance.amount, 6, null, 2));
                return;
            }
            l.l("tvBalance");
            throw null;
        }
        l.l("tvToken");
        throw null;
    }
}
