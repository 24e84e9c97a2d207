/*
 * Receives a StaticEIP1559GasProvider and forwards it to ClassicDepositFragment's view model
 * through applyGasProvider, then returns Unit.
 */
package app.deposit.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

public final class GasProviderCallback extends Lambda<Unit> implements Function1<StaticEIP1559GasProvider, Unit> {
    public final ClassicDepositFragment this$0;

    @Override
    public Unit invoke(StaticEIP1559GasProvider staticEIP1559GasProvider) {
        // A null provider throws here and never reaches the view model.
        Intrinsics.checkNotNullParameter(staticEIP1559GasProvider, "gasProvider");
        this.this$0.getViewModel().applyGasProvider(staticEIP1559GasProvider);
        return Unit.INSTANCE;
    }

    public GasProviderCallback(ClassicDepositFragment classicDepositFragment) {
        super(1);
        this.this$0 = classicDepositFragment;
    }
}
