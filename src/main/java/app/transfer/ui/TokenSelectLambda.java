package app.transfer.ui;

import java.util.Objects;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel;

/**
 * Stores the picked token in the view model's selected token.
 */
public final class TokenSelectLambda extends d.b0.c.m_2 implements d.b0.b.l {
    public final TransferL2Fragment fragment;

    public TokenSelectLambda(TransferL2Fragment transferL2Fragment) {
        super(1);
        this.fragment = transferL2Fragment;
    }

    @Override
    public Object f(Object obj) {
        Token it = (Token) obj;
        d.b0.c.l.e(it, "token");
        TransferL2ViewModel viewModel = this.fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        d.b0.c.l.e(it, "token");
        viewModel.selectedToken.l(it);
        return d.v_2.a;
    }
}
