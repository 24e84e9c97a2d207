/*
 * Deferred lookup that finds the SVG image view iv_img_svg inside the held row view each time
 * invoke runs; NftItemViewHolder keeps the result of O2 on it in a Lazy field.
 */
package app.asset.home;

import android.view.View;

import com.caverock.androidsvg.SVGImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class SvgViewLazy extends Lambda<Object> implements Function0<Object> {
    public final View view;

    public SvgViewLazy(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return (SVGImageView) view.findViewById(R.id.iv_img_svg);
    }
}
