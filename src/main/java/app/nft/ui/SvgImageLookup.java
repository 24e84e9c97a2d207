package app.nft.ui;

import android.view.View;

import com.caverock.androidsvg.SVGImageView;

import org.meltanor.walletv3.R;

public final class SvgImageLookup extends d.b0.c.m_2 implements d.b0.b.a
{

    public final View view;

    @Override
    public Object b()
    {
        // Searches the row on each call; the view found must be an SVGImageView or the cast fails.
        return (SVGImageView)view.findViewById(R.id.iv_nft_svg);
    }

    public SvgImageLookup(View view1)
    {
        super(0);
        view = view1;
    }
}
