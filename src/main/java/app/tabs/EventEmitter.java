package app.tabs;

/**
 * Callbacks for changes in a transaction's status, each keyed by its hash.
 */
public interface EventEmitter {
    void onConfirmed(String txHash);

    void onFailed(String txHash);

    void onReplaced(String txHash);

    void onSubmitted(String txHash);
}
