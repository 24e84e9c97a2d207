package app.nft.ui;

import android.view.View;

/**
 * Hides the mask with INVISIBLE (4), so it keeps its layout space.
 */
public final class HideMaskAction5 extends d.b0.c.m_2 implements d.b0.b.a {

    public final NftMyFragment owner;

    public HideMaskAction5(NftMyFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object b() {
        // maskView must already be assigned, or the call ends in throw null.
        View view = this.owner.maskView;
        if (view != null) {
            view.setVisibility(4);
            return d.v_2.a;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
