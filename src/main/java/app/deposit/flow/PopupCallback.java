package app.deposit.flow;

/**
 * Implementations are handed the DepositFragment they work with through attachTo.
 */
public interface PopupCallback {
    void attachTo(DepositFragment fragment);
}
