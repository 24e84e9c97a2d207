/*
 * Function1 callback that casts its argument to Token and has the EcoDepositFragment's
 * TransferL1ViewModel load it. The view model is fetched on each call, and an argument that is not
 * a Token throws ClassCastException.
 */
package app.deposit.flow;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class TransferTokenHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EcoDepositFragment fragment;

    @Override
    public Object invoke(Object o) {
        Token token = (Token) o;
        TransferL1ViewModel viewModel = fragment.getViewModel();
        viewModel.load(token);
        return kotlin.Unit.INSTANCE;
    }

    public TransferTokenHandler(EcoDepositFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
