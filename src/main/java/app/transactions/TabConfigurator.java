/*
 * Labels each tab of TransContainerFragment's TabLayout by its position and makes the tab's view
 * consume long presses.
 */
package app.transactions;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.meltanor.walletv3.R;

import androidx.fragment.app.Fragment;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final TransContainerFragment fragment;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment fragment = this.fragment;
        int DEFAULT_TAB = TransContainerFragment.DEFAULT_TAB;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(tab, "tab");
        String g;
        // Position 0 shows quotes, 1 shows swap and 2 shows liquidity; any other position also
        // shows swap.
        if (position != 0) {
            if (position == 1) {
                g = fragment.getString(R.string.swap);
            } else if (position != 2) {
                g = fragment.getString(R.string.swap);
            } else {
                g = fragment.getString(R.string.liquidity);
            }
        } else {
            g = fragment.getString(R.string.quotes);
        }

        tab.setText(g);
        // The shared ConsumeLongClickListener returns true, so a long press on a tab is treated as
        // handled.
        tab.view.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
    }

    public TabConfigurator(TransContainerFragment fragment) {

        this.fragment = fragment;
    }
}
