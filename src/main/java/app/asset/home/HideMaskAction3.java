/*
 * Zero-argument Kotlin function that makes the ERC20 fragment's mask view invisible and returns
 * Unit.
 */
package app.asset.home;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the mask view.
 */
public final class HideMaskAction3 extends Lambda implements Function0<Unit> {

    @NonNull
    public final AssetL2ERC20Fragment owner;

    public HideMaskAction3(@NonNull AssetL2ERC20Fragment owner) {
        // super(0) declares the lambda's arity, matching Function0's zero parameters.
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // INVISIBLE rather than GONE keeps the mask's layout space.
        owner.vMask.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
