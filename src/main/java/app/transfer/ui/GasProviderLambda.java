package app.transfer.ui;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

/**
 * Passes a chosen gas provider to the view model; a null provider throws.
 */
public final class GasProviderLambda extends d.b0.c.m_2 implements d.b0.b.l {
    public final TransferL1Fragment fragment;

    public GasProviderLambda(TransferL1Fragment transferL1Fragment) {
        super(1);
        this.fragment = transferL1Fragment;
    }

    @Override
    public Object f(Object obj) {
        StaticEIP1559GasProvider it = (StaticEIP1559GasProvider) obj;
        d.b0.c.l.e(it, "gasProvider");
        TransferL1Fragment transferL1Fragment = this.fragment;
        TransferL1ViewModel viewModel = transferL1Fragment.getViewModel();
        viewModel.updateGasProvider(it);
        return d.v_2.a;
    }
}
