package app.deposit.flow;

import java.util.Objects;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

/**
 * Invoked with a selected Token; reloads the deposit fees for it in the fragment's view model.
 */
public final class TokenSelectedHandler extends d.b0.c.m_2 implements d.b0.b.l {
    public final CustomDepositFragment fragment;
    @Override
    public Object f(Object obj) {
        Token token = (Token)obj;
        d.b0.c.l.e(token, "token");
        CustomDepositFragment customDepositFragment = this.fragment;
        CustomDepositFragment.DepositGasCompanion companion = CustomDepositFragment.Companion;
        DepositViewModel viewModel = customDepositFragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model yet.
        Objects.requireNonNull(viewModel);
        d.b0.c.l.e(token, "token");
        viewModel.loadFees(token);
        return d.v_2.a;
    }
    public TokenSelectedHandler(CustomDepositFragment customDepositFragment) {
        super(1);
        this.fragment = customDepositFragment;
    }
}
