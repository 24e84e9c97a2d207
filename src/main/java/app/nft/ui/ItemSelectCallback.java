/*
 * Callback interface with one method that is given an NftCollectListFragment.
 */
package app.nft.ui;

public interface ItemSelectCallback {
    void onSelected(NftCollectListFragment nftCollectListFragment);
}
