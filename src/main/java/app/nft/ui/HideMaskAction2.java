/*
 * No-argument action that hides the mask view of an NftCollectionFragment2 by setting it to GONE
 * (8), so the mask takes no layout space, then returns Unit.
 */
package app.nft.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final NftCollectionFragment2 fragment;

    public HideMaskAction2(NftCollectionFragment2 nftCollectionFragment2) {
        super(0);
        this.fragment = nftCollectionFragment2;
    }

    @Override
    public final Unit invoke() {
        View view = this.fragment.vMask;
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}
