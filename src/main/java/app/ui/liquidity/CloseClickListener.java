/*
 * Click handler that closes the remove-liquidity screen by finishing its activity; requireActivity
 * throws IllegalStateException if the fragment is no longer attached when the click arrives.
 */
package app.ui.liquidity;

import android.view.View;

/**
 * Click listener that finishes the hosting activity.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final RemoveLiquidityFragment fragment;

    public CloseClickListener(RemoveLiquidityFragment removeLiquidityFragment) {
        this.fragment = removeLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
    }
}
