/*
 * Single-method interface whose implementers receive an AllCollectionsFragment through onResult.
 */
package app.nft.ui;

public interface ResultCallback2 {
    void onResult(AllCollectionsFragment allCollectionsFragment);
}
