/*
 * Shared long-click listener that returns true, marking every long press as consumed.
 */
package app.withdraw;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    /**
     * One stateless instance is reused for every tab by TabConfigurator.
     */
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        Erc20WithdrawFragment.Companion companion = Erc20WithdrawFragment.Companion;
        return true;

    }
}
