package app.deposit.flow;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

/**
 * One-argument callback that passes the user's chosen gas provider to the view model. The argument
 * must be a StaticEIP1559GasProvider, or the cast fails.
 */
public final class GasProviderSelectAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final EcoDepositFragment fragment;

    public GasProviderSelectAction(EcoDepositFragment ecoDepositFragment) {
        super(1);
        this.fragment = ecoDepositFragment;
    }

    @Override
    public Object f(Object obj) {
        StaticEIP1559GasProvider staticEIP1559GasProvider2 = (StaticEIP1559GasProvider) obj;
        d.b0.c.l.e(staticEIP1559GasProvider2, "gasProvider");
        EcoDepositFragment ecoDepositFragment = this.fragment;
        int i = EcoDepositFragment.INITIAL_FLAG;
        ecoDepositFragment.getViewModel().applyGasProvider(staticEIP1559GasProvider2);
        return d.v_2.a;
    }
}
