package app.deposit.flow;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

import app.main.wallet.data.gas.GasCalculationData;

/**
 * Callback that takes a StaticEIP1559GasProvider and pushes both the derived fee data and the raw
 * gas limit into the NFT deposit view model. The cast fails for any other provider type.
 */
public final class DepositNftGasHandler extends d.b0.c.m_2 implements d.b0.b.l {
    public final DepositNftFragment fragment;

    @Override
    public Object f(Object o) {
        StaticEIP1559GasProvider gasProvider = (StaticEIP1559GasProvider) o;
        DepositNftViewModel viewModel = DepositNftFragment.viewModelOf(fragment);
        viewModel.gasFee.l(GasCalculationData.Companion.fromGasProvider(gasProvider));
        viewModel.gasLimit.l(gasProvider.getGasLimit());
        return d.v_2.a;
    }

    public DepositNftGasHandler(DepositNftFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
