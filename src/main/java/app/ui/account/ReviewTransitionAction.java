/*
 * No-argument action that calls overridePendingTransition(0, 0) on PwdSetupFragment's activity and
 * returns Unit. Zero for both enter and exit means the pending activity switch plays no animation.
 */
package app.ui.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReviewTransitionAction extends Lambda implements Function0 {
    public final PwdSetupFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.requireActivity().overridePendingTransition(0, 0);
        return Unit.INSTANCE;
    }

    public ReviewTransitionAction(PwdSetupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
