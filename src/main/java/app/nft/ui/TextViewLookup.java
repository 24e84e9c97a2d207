/*
 * Zero-argument lookup that returns one of four TextViews in a transaction record row, chosen by
 * index: 0 is tv_from_to, 1 is tv_price, 2 is tv_time and 3 is tv_type.
 */
package app.nft.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.meltanor.walletv3.R;

public final class TextViewLookup extends Lambda implements Function0 {
    public final int index;
    public final Object view;

    public TextViewLookup(int index, Object view) {
        super(0);
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The index is fixed at construction, so each instance always returns the same view.
        switch (this.index) {
            case 0:
                return (TextView) ((View) this.view).findViewById(R.id.tv_from_to);
            case 1:
                return (TextView) ((View) this.view).findViewById(R.id.tv_price);
            case 2:
                return (TextView) ((View) this.view).findViewById(R.id.tv_time);
            case 3:
                return (TextView) ((View) this.view).findViewById(R.id.tv_type);
            // Indexes outside 0 to 3 throw NullPointerException on invoke, not at construction.
            default:
                throw null;
        }
    }
}
