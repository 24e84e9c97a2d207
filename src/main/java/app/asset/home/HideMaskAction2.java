/*
 * Zero-argument Kotlin function that hides the fragment's vMask and returns Unit.
 */
package app.asset.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final AssetL2ERC20Fragment fragment;

    public HideMaskAction2(AssetL2ERC20Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // INVISIBLE, unlike GONE, keeps the space the mask takes in the layout.
        fragment.vMask.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
