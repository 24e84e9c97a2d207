/*
 * Recycler adapter for NFTCollection rows. Each row inflates item_collection and gets a
 * CollectionViewHolder that keeps the AllCollectionsFragment as its Glide owner and click target.
 */
package app.nft.ui;

import android.view.View;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTCollection;

import app.ui.BaseItemAdapter;
import app.ui.BaseItemHolder;

public final class CollectionAdapter extends BaseItemAdapter<NFTCollection>
{

    public final AllCollectionsFragment owner;

    public CollectionAdapter(AllCollectionsFragment owner, androidx.fragment.app.FragmentActivity activity)
    {
        super(activity);
        this.owner = owner;
    }

    @Override
    public int getItemLayoutId()
    {
        // This layout must hold iv_logo, iv_recommend, tv_name and tv_desc, because the holder's
        // lookups find those ids.
        return R.layout.item_collection;
    }

    @Override
    public BaseItemHolder<NFTCollection> createViewHolder(View view)
    {
        d.b0.c.l.e(view, "contentView");
        return new CollectionViewHolder(owner, view);
    }
}
