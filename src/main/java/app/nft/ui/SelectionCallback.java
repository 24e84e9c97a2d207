/*
 * Callback interface whose single method, onSelected, receives an NftCollectionFragment2.
 */
package app.nft.ui;

public interface SelectionCallback {
    void onSelected(NftCollectionFragment2 nftCollectionFragment2);
}
