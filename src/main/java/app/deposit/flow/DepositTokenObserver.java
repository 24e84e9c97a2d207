/*
 * Updates the classic deposit screen whenever the observed source emits an L1BalanceComponent: the
 * token symbol goes into tvCoin, and the amount goes into tvBalance after the available_balance
 * text.
 */
package app.deposit.flow;

import android.widget.TextView;

import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;

public final class DepositTokenObserver implements androidx.lifecycle.Observer {
        public final ClassicDepositFragment fragment;

        public DepositTokenObserver(ClassicDepositFragment classicDepositFragment) {
            this.fragment = classicDepositFragment;
        }

        @Override
        public final void onChanged(Object obj) {
            ClassicDepositFragment classicDepositFragment = this.fragment;
            int i = ClassicDepositFragment.INITIAL_FLAG;
            L1BalanceComponent balanceResult = (L1BalanceComponent) obj;
            d.b0.c.l.e(classicDepositFragment, "this$0");
            // Both views must be bound before the first emission; a null tvCoin ends in a throw
            // before the balance label is set.
            TextView textView = classicDepositFragment.tvCoin;
            if (textView == null) {
                d.b0.c.l.l("tvToken");
                throw null;
            }
            textView.setText(balanceResult.balance.token.getSymbol());
            TextView textView2 = classicDepositFragment.tvBalance;
            if (textView2 != null) {
                // The amount is rounded half-up to 6 decimals, so 0.0000005 shows as 0.000001
                // while 0.0000004 shows as zero.
                textView2.setText(classicDepositFragment.getString(R.string.available_balance) + ": " + AmountFormatter.formatDecimal(balanceResult.balance.amountDecimal, 6, java.math.RoundingMode.HALF_UP));
            } else {
                d.b0.c.l.l("tvBalance");
                throw null;
            }
        }
    }
