/*
 * Callback that hides the owning NftMyFragment's mask view; if the view was never assigned, the
 * call ends in a throw instead.
 */
package app.nft.ui;

import android.view.View;

public final class HideMaskAction5 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final NftMyFragment owner;

    public HideMaskAction5(NftMyFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = this.owner.maskView;
        if (view != null) {
            // 4 is View.INVISIBLE, so the mask keeps its layout space while hidden.
            view.setVisibility(4);
            return kotlin.Unit.INSTANCE;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
