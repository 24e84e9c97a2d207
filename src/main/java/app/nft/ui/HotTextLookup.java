/*
 * Zero-argument lambda that finds a TextView in a hot-auction row. Kind 0 gives tv_nft_desc, kind
 * 1 gives tv_nft_name, and any other kind ends in throw null, a NullPointerException.
 */
package app.nft.ui;

import android.view.View;
import android.widget.TextView;

import org.meltanor.walletv3.R;

public final class HotTextLookup extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object>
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
                return (TextView)((View)view).findViewById(R.id.tv_nft_name);
            }
            throw null;
        } else {
            return (TextView)((View)view).findViewById(R.id.tv_nft_desc);
        }
    }

    public HotTextLookup(int i, Object obj)
    {
        super(0);
        kind = i;
        view = obj;
    }
}
