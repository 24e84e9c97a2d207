/*
 * Deferred lookup that returns the v_like child of the stored View. It searches again on every
 * invoke and caches nothing.
 */
package app.nft.detail.attr;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;

public final class LikeViewFinder extends Lambda<Object> implements Function0<Object> {
    public final View view;

    public LikeViewFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return this.view.findViewById(R.id.v_like);
    }
}
