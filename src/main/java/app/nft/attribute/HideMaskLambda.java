/*
 * No-argument Kotlin function object that hides the swap-fee fragment's mask view when invoked and
 * returns Unit. It uses GONE, so the view also gives up its layout space.
 */
package app.nft.attribute;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideMaskLambda extends Lambda<Unit> implements Function0<Unit> {

    public final SwapFeeFragment fragment;

    public HideMaskLambda(SwapFeeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.maskView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
