/*
 * Single-method callback that receives an NFTGalleryHomeFragment and returns nothing.
 */
package app.nft.ui;

public interface ResultCallback {
    void onResult(NFTGalleryHomeFragment fragment);
}
