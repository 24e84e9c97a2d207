package app.deposit.flow;

import android.widget.TextView;

import app.ui.liquidity.FormatUtils;

import org.meltanor.walletv3.R;

/**
 * On each balance result, shows the token symbol and the available balance. Both labels must
 * already be bound.
 */
public final class DepositTokenObserver implements q.s.g0 {
        public final ClassicDepositFragment fragment;

        public DepositTokenObserver(ClassicDepositFragment classicDepositFragment) {
            this.fragment = classicDepositFragment;
        }

        @Override
        public final void a(Object obj) {
            ClassicDepositFragment classicDepositFragment = this.fragment;
            BalanceResult balanceResult = (BalanceResult) obj;
            int i = ClassicDepositFragment.INITIAL_FLAG;
            d.b0.c.l.e(classicDepositFragment, "this$0");
            TextView textView = classicDepositFragment.coinLabel;
            if (textView == null) {
                d.b0.c.l.l("tvToken");
                throw null;
            }
            // The symbol is written first. If the balance label is missing, the new symbol is left
            // next to the old balance text when the throw happens.
            textView.setText(balanceResult.balance.token.getSymbol());
            TextView textView2 = classicDepositFragment.balanceLabel;
            if (textView2 != null) {
                textView2.setText(classicDepositFragment.getStringRes(R.string.available_balance) + ": " + FormatUtils.formatDecimalDefaults(balanceResult.balance.amountDecimal, 6, null, 2));
            } else {
                d.b0.c.l.l("tvBalance");
                throw null;
            }
        }
    }
