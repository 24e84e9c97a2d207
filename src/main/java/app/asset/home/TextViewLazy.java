/*
 * Deferred text-view lookup for an NFT row: the index chosen at construction selects which view id
 * invoke finds inside the held row view, which is stored as Object and cast on each call.
 */
package app.asset.home;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class TextViewLazy extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final Object view;

    public TextViewLazy(int index, Object view) {
        super(0);
        this.index = index;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Index 0 is v_buy, 1 tv_creator, 2 tv_like_cnt, 3 tv_name and 4 tv_price; any other index
        // reaches throw null and so throws a NullPointerException.
        switch (index) {
            case 0:
                return (TextView) ((View) this.view).findViewById(R.id.v_buy);
            case 1:
                return (TextView) ((View) this.view).findViewById(R.id.tv_creator);
            case 2:
                return (TextView) ((View) this.view).findViewById(R.id.tv_like_cnt);
            case 3:
                return (TextView) ((View) this.view).findViewById(R.id.tv_name);
            case 4:
                return (TextView) ((View) this.view).findViewById(R.id.tv_price);
        }
        throw null;
    }
}
