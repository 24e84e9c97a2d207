package app.nft.ui;

import android.view.View;
import android.widget.TextView;

import org.meltanor.walletv3.R;

/**
 * Kind 0 finds tv_nft_desc and kind 1 finds tv_nft_name; any other kind makes b() throw
 * NullPointerException.
 */
public final class HotTextLookup extends d.b0.c.m_2 implements d.b0.b.a
{

    public final int kind;
    public final Object view;

    @Override
    public final Object b()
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
