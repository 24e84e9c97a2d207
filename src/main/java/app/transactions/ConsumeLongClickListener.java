/*
 * Shared singleton long-click listener that returns true; TabConfigurator attaches it to each tab
 * view so long presses on tabs are consumed.
 */
package app.transactions;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        int DEFAULT_TAB = TransContainerFragment.DEFAULT_TAB;
        return true;
    }
}
