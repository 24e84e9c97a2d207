/*
 * Single-method interface whose onProcessed receives the NftProfileFragment it acts on.
 */
package app.nft.ui;

public interface FragmentResultListener {
    void onProcessed(NftProfileFragment nftProfileFragment);
}
