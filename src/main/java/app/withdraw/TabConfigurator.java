/*
 * Labels the tabs of Erc20WithdrawFragment and gives each tab view a long-click listener that
 * consumes the press.
 */
package app.withdraw;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.meltanor.walletv3.R;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Erc20WithdrawFragment fragment;
    public TabConfigurator(Erc20WithdrawFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Erc20WithdrawFragment host = this.fragment;
        // Position 1 gets R.string.withdraw; position 0 and any other position get
        // R.string.fast_withdraw.
        tab.setText(host.getString(position != 0 ? position != 1 ? R.string.fast_withdraw :
                R.string.withdraw : R.string.fast_withdraw));
        // The shared listener returns true, so every long press on the tab view is consumed.
        tab.view.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
    }
}
