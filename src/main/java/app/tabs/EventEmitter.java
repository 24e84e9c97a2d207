package app.tabs;

/**
 * Callbacks for changes in a transaction's status, each keyed by its hash.
 */
public interface EventEmitter {
    void onConfirmed(String txHash);

    void onFailed(String txHash);

    void onReplaced(String txHash);

    void onSubmitted(String txHash);

    /**
     * onSubmitted, under the name that the NFT detail's view model calls.
     */
    default void emitTxHash(String txHash) {
        onSubmitted(txHash);
    }

    /**
     * onSubmitted, under the name that the NFT list view models call.
     */
    default void emit(String txHash) {
        onSubmitted(txHash);
    }

    /**
     * onSubmitted, under the name that the NFT mint screen calls.
     */
    default void post(String txHash) {
        onSubmitted(txHash);
    }
}
