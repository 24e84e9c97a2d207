package app.asset.home;

import android.view.View;

import com.caverock.androidsvg.SVGImageView;

import d.b0.b.a;
import d.b0.c.m_2;

import org.meltanor.walletv3.R;

/**
 * Finds the SVGImageView with id iv_img_svg inside view.
 */
public final class SvgViewLazy extends m_2 implements a {
    public final View view;

    public SvgViewLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object b() {
        return (SVGImageView) view.findViewById(R.id.iv_img_svg);
    }
}
