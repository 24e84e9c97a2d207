/*
 * Function that looks up the iv_nft_svg SVGImageView in the captured item view on each invoke;
 * NftViewHolder keeps it behind ivSvgLazy.
 */
package app.nft.ui;

import android.view.View;

import com.caverock.androidsvg.SVGImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class SvgViewFinder extends Lambda implements Function0 {
    public final /* synthetic */ View view;

    public /* synthetic */ SvgViewFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (SVGImageView) this.view.findViewById(R.id.iv_nft_svg);
    }
}
