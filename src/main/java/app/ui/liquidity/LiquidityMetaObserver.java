package app.ui.liquidity;

import androidx.lifecycle.Observer;

import app.core.wallet.util.result.Result;

public final class LiquidityMetaObserver implements Observer {

    public final RemoveLiquidityFragment fragment;

    public LiquidityMetaObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RemoveLiquidityMeta removeLiquidityMeta;
        Result result = (Result) obj;
        if (result instanceof Result.Failure) {
            removeLiquidityMeta = null;
        } else if (result instanceof Result.Success) {
            removeLiquidityMeta = (RemoveLiquidityMeta) ((Result.Success) result).data;
        } else {
            return;
        }
        // Failure clears tokenPicker to null, which stops AmountATextWatcher from recomputing.
        // Loading and other states keep the previous meta.
        this.fragment.tokenPicker = removeLiquidityMeta;
    }
}
