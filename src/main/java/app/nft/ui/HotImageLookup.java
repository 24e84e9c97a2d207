/*
 * Zero-argument lambda that finds an ImageView in a hot-auction row. Kind 0 gives iv_avatar, kind
 * 1 gives iv_nft, and any other kind ends in throw null, a NullPointerException.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;

import org.meltanor.walletv3.R;

public final class HotImageLookup extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object>
{

    public final int kind;
    /**
     * Stored as Object and cast to View on each call.
     */
    public final Object view;

    @Override
    public final Object invoke()
    {
        int i = kind;
        if(i != 0) {
            if(i == 1) {
               return (ImageView)((View)view).findViewById(R.id.iv_nft);
            }
            throw null;
        } else {
            return (ImageView)((View)view).findViewById(R.id.iv_avatar);
        }
    }

    public HotImageLookup(int i, Object obj)
    {
        super(0);
        kind = i;
        view = obj;
    }
}
