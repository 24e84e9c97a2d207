/*
 * List adapter for a collection's user links. Each row inflates item_sites and is bound through a
 * SiteLinkHolder, which keeps the NftCollectionFragment so row clicks can reach it.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.UserLink;

public final class SiteLinkAdapter extends BaseListAdapter<UserLink> {
    public final NftCollectionFragment listener;

    public SiteLinkAdapter(NftCollectionFragment nftCollectionFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.listener = nftCollectionFragment;
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
    }

    @Override
    public BaseViewHolder<UserLink> onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent only supplies layout parameters here. With attachToRoot false, the inflated
        // row is returned without being added to the parent.
        View inflate = this.inflater.inflate(R.layout.item_sites, viewGroup, false);
        NftCollectionFragment nftCollectionFragment = this.listener;
        // Every holder shares the same fragment reference held by this adapter.
        return new SiteLinkHolder(inflate, nftCollectionFragment);
    }
}
