/*
 * Declares a final, empty subclass of TxComponent that adds no members.
 */
package app.tx.base;

public final class DefaultTxComponent extends TxComponent {
}
