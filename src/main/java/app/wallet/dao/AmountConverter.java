/*
 * Empty final class with a public no-argument constructor; it holds no state and declares no
 * methods.
 */
package app.wallet.dao;

public final class AmountConverter {
    public AmountConverter() {
    }
}
