package app.ui.liquidity;

import androidx.lifecycle.Observer;

/**
 * Writes each emitted String into etAmountB. Values must be Strings, or the cast throws.
 */
public final class AddAmountBObserver implements Observer {

    public final RemoveLiquidityFragment fragment;

    public AddAmountBObserver(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onChanged(Object str) {
        String text = (String) str;
        // Do not overwrite the field while the user is typing in it
        if (!this.fragment.etAmountB.hasFocus()) {
            this.fragment.etAmountB.setText(text);
        }
    }
}
