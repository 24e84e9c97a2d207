/*
 * Zero-argument lambda that finds an ImageView in a collection row. Kind 0 gives iv_logo, kind 1
 * gives iv_recommend, and any other kind ends in throw null, a NullPointerException.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;

import org.meltanor.walletv3.R;

public final class CollectionImageLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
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
                return (ImageView)((View)view).findViewById(R.id.iv_recommend);
            }
            throw null;
        } else {
            return (ImageView)((View)view).findViewById(R.id.iv_logo);
        }
    }

    public CollectionImageLookup(int i, Object obj)
    {
        super(0);
        kind = i;
        view = obj;
    }
}
