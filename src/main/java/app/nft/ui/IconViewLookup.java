/*
 * Zero-argument function that finds and returns the iv_icon ImageView inside the given view. Each
 * invoke runs findViewById again.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.meltanor.walletv3.R;

public final class IconViewLookup extends Lambda implements Function0 {
    public final View view;

    public IconViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ImageView) this.view.findViewById(R.id.iv_icon);
    }
}
