package app.nft.detail.attr;

import android.view.View;

import d.b0.c.m_2;

import org.meltanor.walletv3.R;

/**
 * Finds v_like under the given view. It returns a plain View, with no cast.
 */
public final class LikeViewFinder extends m_2 implements d.b0.b.a {
    public final View view;

    public LikeViewFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object b() {
        return this.view.findViewById(R.id.v_like);
    }
}
