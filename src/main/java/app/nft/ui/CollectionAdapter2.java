package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTCollection;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

public final class CollectionAdapter2 extends BaseListAdapter<NFTCollection> {
    public final MyCollectionsFragment fragment;

    @Override
    public BaseViewHolder<NFTCollection> onCreateViewHolder(ViewGroup viewGroup) {
        d.b0.c.l.e(viewGroup, "parent");
        MyCollectionsFragment myCollectionsFragment = this.fragment;
        // attachToRoot is false, so the row comes back unattached and the parent only supplies
        // layout params.
        View inflate = this.inflater.inflate(R.layout.item_nft_my_collection, viewGroup, false);
        return new CollectionViewHolder(inflate, myCollectionsFragment);
    }

    /**
     * activity goes to the base class; fragment is handed to every view holder this adapter
     * creates.
     */
    public CollectionAdapter2(MyCollectionsFragment myCollectionsFragment, q.p.b.r_2 activity) {
        super(activity);
        d.b0.c.l.d(activity, "requireActivity()");
        this.fragment = myCollectionsFragment;
    }
}
