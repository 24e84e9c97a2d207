/*
 * Supplies the title and long-click listener for each tab that TabLayoutMediator creates for
 * DepositContainerFragment.
 */
package app.deposit.flow;

import com.google.android.material.tabs.TabLayout;

import org.meltanor.walletv3.R;

public final class DepositTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final DepositContainerFragment owner;
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        androidx.fragment.app.Fragment this$0 = this.owner;
        int i = DepositContainerFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        d.b0.c.l.e(tab, "tab");
        // Position 0 gives eco_deposit and 1 gives deposit; any other position, e.g. 2, falls back
        // to eco_deposit.
        String tabTitle = this$0.getString(position == 0 ? R.string.eco_deposit : (position == 1 ? R.string.deposit : R.string.eco_deposit));
        d.b0.c.l.d(tabTitle, "when (position) {\n      \u2026co_deposit)\n            }");
        tab.setText(tabTitle);
        // Every tab view gets the same shared IgnoreLongClickListener.INSTANCE.
        tab.view.setOnLongClickListener(IgnoreLongClickListener.INSTANCE);
    }
    public DepositTabConfigurator(DepositContainerFragment owner) {
        this.owner = owner;
    }
}
