/*
 * One-argument callback that receives a chosen StaticEIP1559GasProvider and forwards it to the eco
 * fragment's view model through updateGasProvider, returning Unit.
 */
package app.deposit.flow;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

public final class GasProviderSelectAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final EcoDepositFragment fragment;

    public GasProviderSelectAction(EcoDepositFragment ecoDepositFragment) {
        super(1);
        this.fragment = ecoDepositFragment;
    }

    @Override
    public kotlin.Unit invoke(Object obj) {
        // The argument is cast before anything else runs, so a value of another type throws
        // ClassCastException and never reaches the view model.
        StaticEIP1559GasProvider staticEIP1559GasProvider2 = (StaticEIP1559GasProvider) obj;
        d.b0.c.l.e(staticEIP1559GasProvider2, "gasProvider");
        EcoDepositFragment ecoDepositFragment = this.fragment;
        int i = EcoDepositFragment.INITIAL_FLAG;
        ecoDepositFragment.getViewModel().updateGasProvider(staticEIP1559GasProvider2);
        return kotlin.Unit.INSTANCE;
    }
}
