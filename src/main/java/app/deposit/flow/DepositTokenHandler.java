package app.deposit.flow;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

/**
 * Callback that asks the deposit view model to load fees for the token the user picked.
 */
public final class DepositTokenHandler extends d.b0.c.m_2 implements d.b0.b.l {
    public final ClassicDepositFragment fragment;

    @Override
    public Object f(Object o) {
        Token token = (Token) o;
        DepositViewModel viewModel = fragment.getViewModel();
        viewModel.loadFees(token);
        return d.v_2.a;
    }

    public DepositTokenHandler(ClassicDepositFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
