package app.deposit.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.web3j.tx.gas.StaticEIP1559GasProvider;

/**
 * Takes an EIP-1559 gas provider and applies it to the ClassicDepositFragment view model. A null
 * argument throws before the model is touched.
 */
public final class GasProviderCallback extends Lambda implements Function1 {
    public final ClassicDepositFragment this$0;

    @Override
    public Object invoke(Object obj) {
        StaticEIP1559GasProvider staticEIP1559GasProvider = (StaticEIP1559GasProvider) obj;
        Intrinsics.checkNotNullParameter(staticEIP1559GasProvider, "gasProvider");
        this.this$0.getViewModel().applyGasProvider(staticEIP1559GasProvider);
        return Unit.INSTANCE;
    }

    public GasProviderCallback(ClassicDepositFragment classicDepositFragment) {
        super(1);
        this.this$0 = classicDepositFragment;
    }
}
