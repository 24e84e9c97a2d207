/*
 * One-argument Kotlin callback run with a chosen Token. Each call makes DepositFragment's
 * DepositViewModel load fees for that token.
 */
package app.deposit.flow;

import java.util.Objects;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

public final class TokenSelectedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Token, kotlin.Unit> {
    public final DepositFragment fragment;
    @Override
    public kotlin.Unit invoke(Token token) {
        d.b0.c.l.e(token, "token");
        DepositFragment customDepositFragment = this.fragment;
        DepositViewModel viewModel = customDepositFragment.getViewModel();
        d.b0.c.l.e(token, "token");
        viewModel.loadFees(token);
        return kotlin.Unit.INSTANCE;
    }
    public TokenSelectedHandler(DepositFragment customDepositFragment) {
        // super(1) records the lambda's arity of one, matching Function1<Token, Unit>.
        super(1);
        this.fragment = customDepositFragment;
    }
}
