package app.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel;

/**
 * Stores the token picked in the popup as the token the fast withdraw sends.
 */
public final class TokenSelectedAction extends Lambda<Unit> implements Function1<Token, Unit> {
    public final FastWithdrawFragment owner;

    @Override
    public Unit invoke(Token token) {
        d.b0.c.l.e(token, "token");
        FastWithdrawViewModel viewModel = this.owner.getViewModel();
        // The token area's choice is the withdrawn token (the fee token is the fee area's choice).
        viewModel.getSelectedToken().setValue(token);
        return Unit.INSTANCE;
    }

    public TokenSelectedAction(FastWithdrawFragment fastWithdrawFragment) {
        super(1);
        this.owner = fastWithdrawFragment;
    }
}
