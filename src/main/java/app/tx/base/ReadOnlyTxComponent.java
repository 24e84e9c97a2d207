/*
 * Declares another final, empty TxComponent subclass, adding nothing to it.
 */
package app.tx.base;

public final class ReadOnlyTxComponent extends TxComponent {
}
