package app.transfer.ui;

import android.widget.TextView;

import app.deposit.flow.BalanceResult;
import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;
import d.b0.c.l;
import app.livedata.g0;

import org.meltanor.walletv3.R;

public final class TokenBalanceObserver implements g0 {
    public final TransferL1Fragment fragment;

    public TokenBalanceObserver(TransferL1Fragment transferL1Fragment) {
        this.fragment = transferL1Fragment;
    }

    /**
     * Shows the token symbol and "available balance: amount" for each BalanceResult received.
     */
    @Override
    public final void a(Object obj) {
        TransferL1Fragment transferL1Fragment = this.fragment;
        BalanceResult balanceResult = (BalanceResult) obj;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        l.e(transferL1Fragment, "this$0");
        TokenBalance tokenBalance = balanceResult.balance;
        TextView textView = transferL1Fragment.coinLabel;
        if (textView == null) {
            l.l("tvToken");
            throw null;
        }
        // The symbol is set before balanceDesc is checked, so if balanceDesc is unset the new
        // symbol is still shown before the throw.
        textView.setText(tokenBalance.token.getSymbol());
        TextView textView2 = transferL1Fragment.balanceDesc;
        if (textView2 != null) {
            textView2.setText(transferL1Fragment.N(R.string.available_balance) + ": " + AmountFormatter.formatDecimalDefaults(tokenBalance.amountDecimal, 6, null, 2));
        } else {
            l.l("tvBalanceDesc");
            throw null;
        }
    }
}
