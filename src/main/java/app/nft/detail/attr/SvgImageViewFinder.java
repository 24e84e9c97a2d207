/*
 * Deferred lookup that returns the iv_nft_svg child of the stored View. It searches again on every
 * invoke and caches nothing.
 */
package app.nft.detail.attr;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class SvgImageViewFinder extends Lambda<Object> implements Function0<Object> {
    public final View view;

    public SvgImageViewFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return this.view.findViewById(R.id.iv_nft_svg);
    }
}
