/*
 * Gives each tab of the profile TabLayout a custom view with a name and a count. Positions 0, 1
 * and 2 get the collected, created and favorited labels. The count TextView of each is stored on
 * the fragment, so the counts can be filled in later.
 */
package app.nft.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

public final class TabConfigurator2 implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final /* synthetic */ NftProfileFragment fragment;

    public /* synthetic */ TabConfigurator2(NftProfileFragment nftProfileFragment) {
        this.fragment = nftProfileFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        NftProfileFragment fragment = this.fragment;
        LayoutInflater inflater = fragment.getLayoutInflater();
        TabLayout tabLayout = fragment.tabLayout;
        if (tabLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
            throw null;
        }
        // Inflated against tabLayout with attachToRoot false, and setCustomView then attaches it
        // to the tab.
        View view = inflater.inflate(R.layout.tab_num_desc_vertical, tabLayout, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        tab.setCustomView(view);
        // Any position above 2 keeps the inflated view but gets no label and no stored count view.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    tvName.setText(fragment.getString(R.string.favorited));
                    fragment.tvNumFavorited = tvNum;
                }
            } else {
                tvName.setText(fragment.getString(R.string.created));
                fragment.tvNumCreated = tvNum;
            }
        } else {
            tvName.setText(fragment.getString(R.string.collected));
            fragment.tvNumCollected = tvNum;
        }
        // Every tab's view gets the same shared ConsumeLongClickListener instance for long
        // presses.
        tab.view.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
    }
}
