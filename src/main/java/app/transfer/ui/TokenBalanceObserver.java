/*
 * Shows an L1 balance on the transfer screen. The coin label gets the token symbol, and the
 * balance text gets the available-balance string, a colon, and the decimal amount formatted by
 * AmountFormatter to 6 places with half-up rounding.
 */
package app.transfer.ui;

import d.b0.c.l;
import android.widget.TextView;

import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;

public final class TokenBalanceObserver implements androidx.lifecycle.Observer {
    public final TransferL1Fragment fragment;

    public TokenBalanceObserver(TransferL1Fragment transferL1Fragment) {
        this.fragment = transferL1Fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TransferL1Fragment transferL1Fragment = this.fragment;
        app.deposit.flow.L1BalanceComponent balanceResult = (app.deposit.flow.L1BalanceComponent) obj;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        l.e(transferL1Fragment, "this$0");
        TokenBalance tokenBalance = balanceResult.balance;
        TextView textView = transferL1Fragment.coinLabel;
        // A missing coin label throws before anything is set. A missing balance label throws after
        // the symbol is already shown.
        if (textView == null) {
            l.l("tvToken");
            throw null;
        }
        textView.setText(tokenBalance.token.getSymbol());
        TextView textView2 = transferL1Fragment.balanceDesc;
        if (textView2 != null) {
            textView2.setText(transferL1Fragment.getString(R.string.available_balance) + ": " + AmountFormatter.formatDecimal(tokenBalance.amountDecimal, 6, java.math.RoundingMode.HALF_UP));
        } else {
            l.l("tvBalanceDesc");
            throw null;
        }
    }
}
