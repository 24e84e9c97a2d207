/*
 * Deferred lookup that returns one of three ImageViews from a stored View, chosen by index each
 * time invoke runs.
 */
package app.nft.detail.attr;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class ImageViewFinder extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final Object view;

    public ImageViewFinder(int index, Object view) {
        super(0);
        this.index = index;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Index 0 finds iv_avatar, 1 finds iv_nft and 2 finds iv_like, with a fresh findViewById
        // on each call. Any other index throws a NullPointerException through throw null.
        switch(this.index) {
        case 0:
            return (ImageView) ((View) this.view).findViewById(R.id.iv_avatar);
        case 1:
            return (ImageView) ((View) this.view).findViewById(R.id.iv_nft);
        case 2:
            return (ImageView) ((View) this.view).findViewById(R.id.iv_like);
        default:
            throw null;
        }
    }
}
