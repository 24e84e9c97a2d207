/*
 * Handles a choice in the mint screen's collection popup. The clicked MenuItem is looked up in the
 * map built when the menu was filled, and the matching collection becomes the fragment's selected
 * one, with its name shown.
 */
package app.nft.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Map;

import org.meltanor.walletv3.data.nft.NFTCollection;

public final class CollectionMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Map collectionsByItem;
    public final NFTMintFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        NFTMintFragment fragment = this.fragment;
        NFTCollection collection = (NFTCollection) this.collectionsByItem.get(menuItem);
        // An item missing from the map changes nothing, yet the menu is still dismissed below.
        if (collection != null) {
            TextView tvCollection = fragment.tvCollection;
            tvCollection.setText(collection.getName());
            fragment.selectedCollection = collection;
        }
        ((PopupMenu) fragment.collectionMenu.getValue()).dismiss();
        // Returning true reports the click as handled.
        return true;
    }

    public CollectionMenuItemClickListener(Map map, NFTMintFragment nFTMintFragment) {
        this.collectionsByItem = map;
        this.fragment = nFTMintFragment;
    }
}
