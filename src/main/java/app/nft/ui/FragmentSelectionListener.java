/*
 * Callback interface notified with the NFTGalleryMarketFragment that was selected.
 */
package app.nft.ui;

public interface FragmentSelectionListener {
    void onSelected(NFTGalleryMarketFragment nFTGalleryMarketFragment);
}
