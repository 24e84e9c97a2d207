/*
 * Function1 callback that takes a StaticEIP1559GasProvider and copies its values into
 * DepositNftViewModel: a GasPriceBundle built from the provider goes to get_balanceInput and the
 * provider's gas limit goes to get_gasLimitInput.
 */
package app.deposit.flow;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

import app.token.GasPriceBundle;

public final class DepositNftGasHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<StaticEIP1559GasProvider, kotlin.Unit> {
    public final DepositNftFragment fragment;

    @Override
    public kotlin.Unit invoke(StaticEIP1559GasProvider gasProvider) {
        DepositNftViewModel viewModel = fragment.getViewModel();
        // Both inputs are written with setValue, so this has to run on the main thread.
        viewModel.get_balanceInput().setValue(GasPriceBundle.from(gasProvider));
        viewModel.get_gasLimitInput().setValue(gasProvider.getGasLimit());
        return kotlin.Unit.INSTANCE;
    }

    public DepositNftGasHandler(DepositNftFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
