/*
 * Zero-argument Kotlin function that hides the gallery market fragment's mask view and returns
 * Unit.
 */
package app.nft.ui;

import android.view.View;

public final class HideMaskAction3 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NFTGalleryMarketFragment fragment;

    public HideMaskAction3(NFTGalleryMarketFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = fragment.vMask;
        // 8 is View.GONE, so the mask also stops taking layout space.
        view.setVisibility(8);
        return kotlin.Unit.INSTANCE;
    }
}
