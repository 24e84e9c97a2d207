/*
 * Rebuilds and shows the mint screen's collection popup from the collections in the given
 * MintPageData. Each added MenuItem is paired with its collection so that
 * CollectionMenuItemClickListener can resolve the choice.
 */
package app.nft.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.meltanor.walletv3.data.nft.NFTCollection;

public final class CollectionPickerClickListener implements View.OnClickListener {
    public final MintPageData collections;
    public final NFTMintFragment fragment;

    @Override
    public final void onClick(View view) {
        NFTMintFragment fragment = this.fragment;
        MintPageData data = this.collections;
        ((PopupMenu) fragment.collectionMenu.getValue()).getMenu().clear();
        List<NFTCollection> collectionList = data.collections;
        // With no collections, the menu stays empty and is not shown.
        if (!collectionList.isEmpty()) {
            // The map is keyed by MenuItem, so two collections with the same name still get
            // separate entries; LinkedHashMap keeps menu order.
            Map<MenuItem, NFTCollection> collectionsByItem = new LinkedHashMap<>();
            for (NFTCollection collection : collectionList) {
                MenuItem item = ((PopupMenu) fragment.collectionMenu.getValue()).getMenu().add(collection.getName());
                collectionsByItem.put(item, collection);
            }
            ((PopupMenu) fragment.collectionMenu.getValue()).setOnMenuItemClickListener(new CollectionMenuItemClickListener(collectionsByItem, fragment));
            ((PopupMenu) fragment.collectionMenu.getValue()).show();
        }
    }

    public CollectionPickerClickListener(NFTMintFragment nFTMintFragment, MintPageData mintPageData) {
        this.fragment = nFTMintFragment;
        this.collections = mintPageData;
    }
}
