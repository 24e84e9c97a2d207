package app.deposit.flow;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

/**
 * Callback taking one argument that stores the chosen gas provider in the view model.
 */
public final class GasProviderSetter extends d.b0.c.m_2 implements d.b0.b.l {
    public final DepositFragment fragment;

    public GasProviderSetter(DepositFragment depositFragment) {
        super(1);
        this.fragment = depositFragment;
    }

    @Override
    public Object f(Object obj) {
        StaticEIP1559GasProvider staticEIP1559GasProvider = (StaticEIP1559GasProvider) obj;
        // Fails fast on a null provider before the view model changes.
        d.b0.c.l.e(staticEIP1559GasProvider, "gasProvider");
        DepositFragment depositFragment = this.fragment;
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        depositFragment.getViewModel().setGasProvider(staticEIP1559GasProvider);
        // Returns the unit value the function interface requires.
        return d.v_2.a;
    }
}
