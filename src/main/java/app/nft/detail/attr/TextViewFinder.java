/*
 * Deferred lookup that returns one of six TextViews from a stored View, chosen by index each time
 * invoke runs.
 */
package app.nft.detail.attr;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class TextViewFinder extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final Object view;

    public TextViewFinder(int index, Object view) {
        super(0);
        this.index = index;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Index 0 finds v_buy, 1 tv_desc_price, 2 tv_like_cnt, 3 tv_nft_desc, 4 tv_nft_name and 5
        // tv_price. Any other index throws a NullPointerException through throw null.
        switch(this.index) {
        case 0:
            return (TextView) ((View) this.view).findViewById(R.id.v_buy);
        case 1:
            return (TextView) ((View) this.view).findViewById(R.id.tv_desc_price);
        case 2:
            return (TextView) ((View) this.view).findViewById(R.id.tv_like_cnt);
        case 3:
            return (TextView) ((View) this.view).findViewById(R.id.tv_nft_desc);
        case 4:
            return (TextView) ((View) this.view).findViewById(R.id.tv_nft_name);
        case 5:
            return (TextView) ((View) this.view).findViewById(R.id.tv_price);
        default:
            throw null;
        }
    }
}
