/*
 * Copies each AddLiquidityConfirmData emitted by an observed LiveData into the fragment's
 * priceAdapter field, so the fragment keeps the newest value; the cast fails for any other type.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

public final class AddFragmentStateObserver implements Observer {
    public final AddLiquidityFragment fragment;

    public AddFragmentStateObserver(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddLiquidityFragment addLiquidityFragment = this.fragment;
        AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;
        addLiquidityFragment.priceAdapter = (AddLiquidityConfirmData) obj;
    }
}
