/*
 * Function1 callback that, given a Token, asks the ClassicDepositFragment's DepositViewModel to
 * load fees for it. The view model is looked up through getViewModel on each call rather than kept
 * here.
 */
package app.deposit.flow;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

public final class DepositTokenHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Token, kotlin.Unit> {
    public final ClassicDepositFragment fragment;

    @Override
    public kotlin.Unit invoke(Token token) {
        DepositViewModel viewModel = fragment.getViewModel();
        viewModel.loadFees(token);
        return kotlin.Unit.INSTANCE;
    }

    public DepositTokenHandler(ClassicDepositFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
