/*
 * Hides the mint fragment's mask view using visibility 4 (INVISIBLE), which keeps the mask's
 * layout space. It throws Kotlin's uninitialized-property exception if vMask has not been set yet.
 */
package app.nft.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskLambda extends Lambda implements Function0 {
    public final NFTMintFragment fragment;

    @Override
    public Object invoke() {
        View view = this.fragment.vMask;
        if (view != null) {
            view.setVisibility(4);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }

    public HideMaskLambda(NFTMintFragment nFTMintFragment) {
        super(0);
        this.fragment = nFTMintFragment;
    }
}
