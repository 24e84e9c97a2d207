package app.nft.ui;

import android.view.View;

public final class HideMaskAction3 extends d.b0.c.m_2 implements d.b0.b.a {
    public final NFTGalleryMarketFragment fragment;

    public HideMaskAction3(NFTGalleryMarketFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        View view = fragment.vMask;
        // 8 is View.GONE, so the mask is hidden and takes no layout space.
        view.setVisibility(8);
        return d.v_2.a;
    }
}
