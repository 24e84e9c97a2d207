/*
 * Single-method interface called with an NftCollectionCreateFragment through onMintPageReady.
 */
package app.nft.ui;

public interface MintPageCallback {
    void onMintPageReady(NftCollectionCreateFragment nftCollectionCreateFragment);
}
