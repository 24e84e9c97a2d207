package app.deposit.flow;

import android.view.View;

/**
 * No-argument callback that hides the NFT deposit screen's mask overlay.
 */
public final class NftMaskHideCallback extends d.b0.c.m_2 implements d.b0.b.a {
    public final DepositNftFragment fragment;

    @Override
    public Object b() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        return d.v_2.a;
    }

    public NftMaskHideCallback(DepositNftFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
