/*
 * Zero-argument lookup that picks a connector line inside an item view by index: 0 returns
 * v_line_down and 1 returns v_line_up.
 */
package app.nft.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.meltanor.walletv3.R;

public final class LineViewLookup extends Lambda implements Function0 {
    public final int index;
    public final Object view;

    public LineViewLookup(int index, Object view) {
        super(0);
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ((View) this.view).findViewById(R.id.v_line_down);
            case 1:
                return ((View) this.view).findViewById(R.id.v_line_up);
            // Any other index throws NullPointerException when invoked, not when the object is
            // constructed.
            default:
                throw null;
        }
    }
}
