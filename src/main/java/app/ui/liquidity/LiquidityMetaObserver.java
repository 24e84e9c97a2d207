/*
 * Keeps the remove-liquidity fragment's tokenPicker in step with the meta result. A Success stores
 * its payload, while a Failure clears the field to null, which makes the amount A watcher skip all
 * recomputation until a new Success arrives.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class LiquidityMetaObserver implements Observer {

    public final RemoveLiquidityFragment fragment;

    public LiquidityMetaObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityMeta removeLiquidityMeta;
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Failure) {
            removeLiquidityMeta = null;
        } else if (result instanceof Result2.Success) {
            removeLiquidityMeta = (RemoveLiquidityMeta) ((Result2.Success) result).data;
        } else {
            // Result2 kinds other than Success and Failure leave the previously stored meta
            // untouched.
            return;
        }
        this.fragment.tokenPicker = removeLiquidityMeta;
    }
}
