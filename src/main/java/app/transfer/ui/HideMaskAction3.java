package app.transfer.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the NFT fragment's mask to View.INVISIBLE (4). Throws instead if vMask was never set.
 */
public final class HideMaskAction3 extends Lambda implements Function0<Object> {
    public final TransferNftL2Fragment fragment;

    @Override
    public Object invoke() {
        View view = this.fragment.maskView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        view.setVisibility(4);
        return Unit.INSTANCE;
    }

    public HideMaskAction3(TransferNftL2Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
