/*
 * Single-method interface whose inject takes the NFTMintFragment to act on.
 */
package app.nft.ui;

public interface ProfileSelectListener {
    void inject(NFTMintFragment nFTMintFragment);
}
