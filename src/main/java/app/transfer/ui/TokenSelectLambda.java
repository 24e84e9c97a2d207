/*
 * Callback for a token choice: it stores the chosen Token in the selected-token LiveData of the
 * fragment's TransferL2ViewModel and returns Unit.
 */
package app.transfer.ui;

import java.util.Objects;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel;

public final class TokenSelectLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.meltanor.walletv3.app.data.Token, kotlin.Unit> {
    public final TransferL2Fragment fragment;

    public TokenSelectLambda(TransferL2Fragment transferL2Fragment) {
        super(1);
        this.fragment = transferL2Fragment;
    }

    @Override
    public kotlin.Unit invoke(org.meltanor.walletv3.app.data.Token obj) {
        Token it = (Token) obj;
        d.b0.c.l.e(it, "token");
        TransferL2ViewModel viewModel = this.fragment.getViewModel();
        // requireNonNull throws if getViewModel gives null, before anything is stored.
        Objects.requireNonNull(viewModel);
        d.b0.c.l.e(it, "token");
        // This uses setValue rather than postValue, so it has to be called on the main thread.
        viewModel.getSelectedToken().setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
