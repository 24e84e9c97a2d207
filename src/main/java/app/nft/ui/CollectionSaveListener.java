/*
 * Single-method interface whose onSaved receives an NftContainerFragment.
 */
package app.nft.ui;

public interface CollectionSaveListener {
    void onSaved(NftContainerFragment nftContainerFragment);
}
