package app.nft.detail.attr;

import android.view.View;

import d.b0.c.m_2;

import org.meltanor.walletv3.R;

/**
 * Finds iv_nft_svg under the given view. It returns it uncast.
 */
public final class SvgImageViewFinder extends m_2 implements d.b0.b.a {
    public final View view;

    public SvgImageViewFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object b() {
        return this.view.findViewById(R.id.iv_nft_svg);
    }
}
