/*
 * Opens the screen for one collection from the my-collections list by handing the fragment's
 * activity and the bound NFTCollection to NftCollectionFragment2's companion open.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.meltanor.walletv3.data.nft.NFTCollection;

public final class CollectionOpenClickListener2 implements View.OnClickListener {
    public final MyCollectionsFragment fragment;
    public final NFTCollection item;

    public CollectionOpenClickListener2(MyCollectionsFragment myCollectionsFragment, NFTCollection nFTCollection) {
        this.fragment = myCollectionsFragment;
        this.item = nFTCollection;
    }

    @Override
    public final void onClick(View view) {
        MyCollectionsFragment fragment = this.fragment;
        NFTCollection item = this.item;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity activity = fragment.requireActivity();
        companion.open(activity, item);
    }
}
