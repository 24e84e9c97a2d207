/*
 * Finishes the hosting activity on click, closing the whole screen rather than only this fragment;
 * requireActivity throws if the fragment is no longer attached.
 */
package app.ui.liquidity;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class BackClickListener implements View.OnClickListener {

    public final AddLiquidityFragment fragment;

    public BackClickListener(AddLiquidityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View dialogInterface) {
        Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
    }
}
