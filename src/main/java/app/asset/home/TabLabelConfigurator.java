/*
 * Labels tabs for a TabLayoutMediator. Position 0 gets the ERC20 wallet string, position 1 gets
 * the NFT wallet string, and any other position falls back to the ERC20 label. Each configured tab
 * also gets the shared no-op long-click listener.
 */
package app.asset.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.meltanor.walletv3.R;

public final class TabLabelConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    @NonNull
    public final AssetL2ContainerFragment fragment;

    public TabLabelConfigurator(@NonNull AssetL2ContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        AssetL2ContainerFragment fragment = this.fragment;

        String text;
        switch (position) {
            case 0:
                text = fragment.getString(R.string.erc20_wallet);
                break;
            case 1:
                text = fragment.getString(R.string.nft_wallet);
                break;
            // Positions beyond 1 reuse the ERC20 label rather than failing; e.g. position 2 reads
            // the same as position 0.
            default:
                text = fragment.getString(R.string.erc20_wallet);
                break;
        }
        tab.setText(text);
        // The listener is set on the tab's own view each time the mediator configures that tab.
        View view = tab.view;
        // Long presses on tabs are swallowed
        view.setOnLongClickListener(app.asset.home.NoOpLongClickListener.INSTANCE);
    }
}
