/*
 * Single-method interface whose implementers receive an NftRecommendFragment through onFragment.
 */
package app.nft.ui;

public interface FragmentCallback {
    void onFragment(NftRecommendFragment nftRecommendFragment);
}
