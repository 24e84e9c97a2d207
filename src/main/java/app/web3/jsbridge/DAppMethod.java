/*
 * Request kinds a dApp page can send, plus an UNKNOWN constant.
 */
package app.web3.jsbridge;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DAppMethod {
    SIGNTRANSACTION,
    SIGNPERSONALMESSAGE,
    SIGNMESSAGE,
    SIGNTYPEDMESSAGE,
    ECRECOVER,
    REQUESTACCOUNTS,
    WATCHASSET,
    ADDETHEREUMCHAIN,
    UNKNOWN;

    /**
     * Empty companion object whose constructor takes only a DefaultConstructorMarker, passed here
     * as null.
     */
    public static final DAppMethodCompanion Companion = new DAppMethodCompanion((DefaultConstructorMarker) null);

    public static final class DAppMethodCompanion {
        public DAppMethodCompanion(DefaultConstructorMarker marker) {
        }
    }
}
