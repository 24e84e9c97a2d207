package app.nft.ui;

import android.view.View;

import com.caverock.androidsvg.SVGImageView;

import org.meltanor.walletv3.R;

public final class SvgImageLookup extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object>
{

    public final View view;

    @Override
    public Object invoke()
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
