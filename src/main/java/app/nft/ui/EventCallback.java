/*
 * Single-method interface whose implementers receive an EditCollectionFragment through onEvent.
 */
package app.nft.ui;

public interface EventCallback {
    void onEvent(EditCollectionFragment editCollectionFragment);
}
