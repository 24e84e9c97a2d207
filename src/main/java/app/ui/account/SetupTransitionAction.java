/*
 * No-argument action that calls overridePendingTransition(0, 0) on ImportWalletOptionFragment's
 * activity, so the next switch has no animation. AccountSetupContract installs it as the
 * FragmentContainerActivity finish action after a successful result.
 */
package app.ui.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetupTransitionAction extends Lambda implements Function0 {
    public final ImportWalletOptionFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.requireActivity().overridePendingTransition(0, 0);
        return Unit.INSTANCE;
    }

    public SetupTransitionAction(ImportWalletOptionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
