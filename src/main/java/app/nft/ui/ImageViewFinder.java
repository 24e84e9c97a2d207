/*
 * Function that looks up the iv_nft ImageView inside the captured item view on each invoke;
 * NftViewHolder keeps it behind ivImgLazy.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class ImageViewFinder extends Lambda implements Function0 {
    public final /* synthetic */ View view;

    public /* synthetic */ ImageViewFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ImageView) this.view.findViewById(R.id.iv_nft);
    }
}
