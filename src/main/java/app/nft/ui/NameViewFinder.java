/*
 * Function that looks up the tv_nft_name TextView inside the captured item view on each invoke;
 * NftViewHolder keeps it behind tvNameLazy.
 */
package app.nft.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class NameViewFinder extends Lambda implements Function0 {
    public final /* synthetic */ View view;

    public /* synthetic */ NameViewFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) this.view.findViewById(R.id.tv_nft_name);
    }
}
