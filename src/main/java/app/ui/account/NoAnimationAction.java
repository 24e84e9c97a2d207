/*
 * Function passed to setFinishAction by MnemonicResultCallback. It turns off the activity
 * transition by passing 0 for both enter and exit animations to overridePendingTransition, then
 * returns Unit.
 */
package app.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoAnimationAction extends Lambda<Unit> implements Function0<Unit> {

    public final MnemonicGenerateFragment fragment;

    @Override
    public Unit invoke() {
        this.fragment.requireActivity().overridePendingTransition(0, 0);
        return Unit.INSTANCE;
    }

    public NoAnimationAction(MnemonicGenerateFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
