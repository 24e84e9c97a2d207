/*
 * Observer that fills the EcoDepositFragment's token and balance labels from each
 * L1BalanceComponent it receives. The token label gets the token symbol, and the balance label
 * gets the available_balance string, a colon and space, then the amount passed through
 * AmountFormatter.formatDecimalDefaults with 6, null and 2.
 */
package app.deposit.flow;

import android.widget.TextView;

import app.ui.liquidity.AmountFormatter;
import app.repository.TokenBalance;

import d.b0.c.l;

import org.meltanor.walletv3.R;


// CS:OFF MagicNumber FOR 20 LINES
public final class BalanceObserver2 implements androidx.lifecycle.Observer {
    public final EcoDepositFragment fragment;

    public BalanceObserver2(EcoDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        EcoDepositFragment fragment = this.fragment;
        // Each emitted value must be an L1BalanceComponent, or this cast fails.
        L1BalanceComponent balanceComponent = (L1BalanceComponent)t;

        int INITIAL_FLAG = EcoDepositFragment.INITIAL_FLAG;

        l.e(fragment, "this$0");
        TokenBalance balanceInfo = balanceComponent.balance;

        TextView tvToken = fragment.tvCoin;
        // Both labels must be bound before the first emission; a null view ends the call with an
        // exception.
        if (tvToken == null) {
            l.l("tvToken");
            throw null;
        }
        tvToken.setText(balanceInfo.token.getSymbol());

        TextView tvBalance = fragment.tvBalance;
        if (tvBalance == null) {
            l.l("tvBalance");
            throw null;
        }

        String s = fragment.getTextResOrNull(R.string.available_balance) + ": " + AmountFormatter.formatDecimalDefaults(balanceInfo.amountDecimal, 6, null, 2);
        tvBalance.setText(s);
    }
}
