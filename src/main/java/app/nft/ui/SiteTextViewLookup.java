/*
 * Zero-argument function that finds and returns the tv_site TextView in the given view. Each
 * invoke repeats findViewById.
 */
package app.nft.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.meltanor.walletv3.R;

public final class SiteTextViewLookup extends Lambda implements Function0 {
    public final View view;

    public SiteTextViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) this.view.findViewById(R.id.tv_site);
    }
}
