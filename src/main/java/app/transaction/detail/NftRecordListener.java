/*
 * Callback contract that takes an NftRecordFragment when an NFT record is clicked.
 */
package app.transaction.detail;

public interface NftRecordListener {
    void onNftRecordClick(NftRecordFragment fragment);
}
