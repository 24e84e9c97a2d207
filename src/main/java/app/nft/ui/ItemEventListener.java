/*
 * Callback interface with one method that receives an NFTTabRecordsFragment.
 */
package app.nft.ui;

public interface ItemEventListener {
    void onEvent(NFTTabRecordsFragment nFTTabRecordsFragment);
}
