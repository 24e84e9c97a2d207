/*
 * Callback interface with a single method that receives an NftMyFragment.
 */
package app.nft.ui;

public interface FragmentActionCallback {
    void onFragmentAction(NftMyFragment nftMyFragment);
}
