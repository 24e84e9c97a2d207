package app.asset.home;

import android.view.View;

/**
 * Makes the mask invisible while keeping its layout space. maskView must be bound first.
 */
public final class HideMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final AssetL2ContainerFragment fragment;

    public HideMaskAction(AssetL2ContainerFragment assetL2ContainerFragment) {
        super(0);
        this.fragment = assetL2ContainerFragment;
    }

    @Override
    public Object b() {
        View view = this.fragment.maskView;
        if (view == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        view.setVisibility(4);
        return d.v_2.a;
    }
}
