/*
 * Single-method callback that hands a TransferL1Fragment to an implementer to act on.
 */
package app.transfer.ui;

public interface TransferActionListener {
    void onAction(TransferL1Fragment fragment);

}
