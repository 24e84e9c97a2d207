/*
 * Zero-argument function that hides the fragment's mask view and returns Unit, for callers that
 * expect a Kotlin lambda.
 */
package app.withdraw;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction extends Lambda<Unit> implements Function0<Unit> {
    public final NftWithdrawFragment fragment;

    @Override
    public Unit invoke() {
        View mask = fragment.vMask;
        // INVISIBLE hides the mask but keeps its layout space, unlike GONE.
        mask.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }

    public HideMaskAction(NftWithdrawFragment fragment) {
        // The arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
