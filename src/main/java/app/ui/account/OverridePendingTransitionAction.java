package app.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Disables the transition animation of the host's activity.
 */
public final class OverridePendingTransitionAction extends Lambda implements Function0 {

    public final PwdSetupFragment host;

    /**
     * Invoke method with the supplied arguments.
     *
     * @return return value.
     */
    @Override
    public Object invoke() {
        // Passing 0 for both animations removes the enter and exit animation. requireActivity
        // throws if the host is detached.
        this.host.requireActivity().overridePendingTransition(0, 0);
        return Unit.INSTANCE;
    }

    public OverridePendingTransitionAction(PwdSetupFragment host) {
        super(0);
        this.host = host;
    }
}
