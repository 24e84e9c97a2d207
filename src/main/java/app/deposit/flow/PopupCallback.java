package app.deposit.flow;

/**
 * Implementations are handed the CustomDepositFragment they work with through attachTo.
 */
public interface PopupCallback {
    void attachTo(CustomDepositFragment fragment);
}
