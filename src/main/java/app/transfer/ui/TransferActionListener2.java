/*
 * Callback taking the NFT L2 transfer fragment that an action applies to.
 */
package app.transfer.ui;

public interface TransferActionListener2 {
    void onTransferAction(TransferNftL2Fragment transferNftL2Fragment);
}
