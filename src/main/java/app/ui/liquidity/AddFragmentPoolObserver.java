/*
 * Stores each TokenBalance emitted by an observed LiveData in the fragment's settings field, so
 * the fragment holds the latest value; a value of any other type fails the cast with
 * ClassCastException.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import app.repository.TokenBalance;

public final class AddFragmentPoolObserver implements Observer {
    public final AddLiquidityFragment fragment;

    public AddFragmentPoolObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;
        addLiquidityFragment.settings = (TokenBalance) obj;
    }
}
