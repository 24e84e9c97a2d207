/*
 * One-argument callback that hands a chosen StaticEIP1559GasProvider to the DepositFragment's view
 * model through applyGasProvider.
 */
package app.deposit.flow;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

public final class GasProviderSetter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<StaticEIP1559GasProvider, kotlin.Unit> {
    public final DepositFragment fragment;

    public GasProviderSetter(DepositFragment depositFragment) {
        // The 1 given to Lambda is the function's arity, matching Function1.
        super(1);
        this.fragment = depositFragment;
    }

    @Override
    public kotlin.Unit invoke(StaticEIP1559GasProvider staticEIP1559GasProvider) {
        d.b0.c.l.e(staticEIP1559GasProvider, "gasProvider");
        DepositFragment depositFragment = this.fragment;
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        depositFragment.getViewModel().applyGasProvider(staticEIP1559GasProvider);
        // Returns Unit because the callback is typed as a Kotlin function with no result.
        return kotlin.Unit.INSTANCE;
    }
}
