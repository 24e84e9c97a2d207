/*
 * Deferred view lookup for one item row: invoke finds the image view chosen by index inside the
 * row view held here, each time it runs.
 */
package app.asset.home;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class ImageViewLazy extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final Object view;

    public ImageViewLazy(int index, Object view) {
        super(0);
        this.index = index;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Index 0 gives iv_img and 1 gives iv_like; any other index reaches throw null, which
        // throws a NullPointerException.
        switch (index) {

            case 0: return (ImageView) ((View) this.view).findViewById(R.id.iv_img);

            case 1: return (ImageView) ((View) this.view).findViewById(R.id.iv_like);
        }
        throw null;

    }
}
