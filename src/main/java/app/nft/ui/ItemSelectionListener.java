/*
 * Single-method callback that is passed a MyCollectionsFragment when an item is selected.
 */
package app.nft.ui;

public interface ItemSelectionListener {
    void onItemSelected(MyCollectionsFragment myCollectionsFragment);
}
