/*
 * Replaces web3j's receipt wait so that sending returns at once: the caller gets back its own hash
 * and no node call is made.
 */
package app.chain;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tx.response.TransactionReceiptProcessor;

public final class InstantReceiptProcessor extends TransactionReceiptProcessor {
    public InstantReceiptProcessor(Web3j web3j) {
        super(web3j);
    }

    // Returns a receipt holding only the hash, without polling the node
    @Override
    public TransactionReceipt waitForTransactionReceipt(String transactionHash) {
        // Status, block and gas fields stay as the no-argument constructor leaves them, so only
        // the hash can be read.
        TransactionReceipt receipt = new TransactionReceipt();
        receipt.setTransactionHash(transactionHash);
        return receipt;
    }
}
