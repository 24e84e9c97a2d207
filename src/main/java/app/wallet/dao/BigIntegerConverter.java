/*
 * Empty final class with a public no-argument constructor, holding no state and declaring no
 * methods.
 */
package app.wallet.dao;

public final class BigIntegerConverter {
    public BigIntegerConverter() {
    }
}
