/*
 * Declares the empty abstract base type of DefaultTxComponent and ReadOnlyTxComponent.
 */
package app.tx.base;

public abstract class TxComponent {
}
