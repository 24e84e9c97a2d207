/*
 * No-argument Kotlin function that, when invoked, passes its EthereumBridge, the label "Cancel"
 * and its stored timeout value to EthereumBridge.sendError.
 */
package app.web3.jsbridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelReplyLambda extends Lambda<Unit> implements Function0<Unit> {
    public final EthereumBridge owner;
    public final long timeout;

    public CancelReplyLambda(EthereumBridge owner, long timeout) {
        super(0);
        this.owner = owner;
        this.timeout = timeout;
    }

    @Override
    public Unit invoke() {
        EthereumBridge.sendError(owner, "Cancel", timeout);
        return Unit.INSTANCE;
    }
}
