package app.withdraw;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel;

/**
 * Stores the token picked in the popup as the fast withdraw fee token.
 */
public final class TokenSelectedAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final FastWithdrawFragment owner;

    @Override
    public Object f(Object obj) {
        Token token = (Token) obj;
        d.b0.c.l.e(token, "token");
        FastWithdrawViewModel viewModel = this.owner.getViewModel();
        // Later fee calculations work from this token.
        viewModel.feeToken.l(token);
        return d.v_2.a;
    }

    public TokenSelectedAction(FastWithdrawFragment fastWithdrawFragment) {
        super(1);
        this.owner = fastWithdrawFragment;
    }
}
