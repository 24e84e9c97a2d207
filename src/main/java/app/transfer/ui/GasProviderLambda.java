/*
 * Callback that takes a StaticEIP1559GasProvider and hands it to the fragment's
 * TransferL1ViewModel through updateGasProvider. It returns Unit so it fits a Kotlin one-argument
 * function type.
 */
package app.transfer.ui;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class GasProviderLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<StaticEIP1559GasProvider, kotlin.Unit> {
    public final TransferL1Fragment fragment;

    public GasProviderLambda(TransferL1Fragment transferL1Fragment) {
        super(1);
        this.fragment = transferL1Fragment;
    }

    @Override
    public kotlin.Unit invoke(StaticEIP1559GasProvider obj) {
        StaticEIP1559GasProvider it = (StaticEIP1559GasProvider) obj;
        d.b0.c.l.e(it, "gasProvider");
        TransferL1Fragment transferL1Fragment = this.fragment;
        // The view model is fetched on every call rather than stored, so the provider goes to
        // whatever getViewModel returns at that moment.
        TransferL1ViewModel viewModel = transferL1Fragment.getViewModel();
        viewModel.updateGasProvider(it);
        return kotlin.Unit.INSTANCE;
    }
}
