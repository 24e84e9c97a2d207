/*
 * No-argument Kotlin function that, when invoked, runs EthereumBridge.signMessage on the stored
 * bytes with false as the flag. It then passes that result and the stored timeout value to
 * EthereumBridge.sendResponse.
 */
package app.web3.jsbridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplyBytesLambda extends Lambda<Unit> implements Function0<Unit> {
    public final EthereumBridge owner;
    public final byte[] bytes;
    public final long timeout;

    public ReplyBytesLambda(EthereumBridge owner, byte[] bytes, long timeout) {
        super(0);
        this.owner = owner;
        this.bytes = bytes;
        this.timeout = timeout;
    }

    @Override
    public Unit invoke() {
        EthereumBridge owner = this.owner;
        EthereumBridge.sendResponse(owner, EthereumBridge.signMessage(owner, bytes, false), timeout);
        return Unit.INSTANCE;
    }
}
