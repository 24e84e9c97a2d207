/*
 * Single-method callback that receives an NftRecordsFragment through onHostReady.
 */
package app.nft.ui;

public interface HostCallback {
    void onHostReady(NftRecordsFragment host);
}
