package app.nft.ui;

/**
 * Receives the NftDetailFragment instance through onHostReady.
 */
public interface HostCallback {
    void onHostReady(NftDetailFragment host);
}
