/*
 * Declares one method that takes a TransferL2Fragment to inject into.
 */
package app.transfer.ui;

public interface ComponentInjector {
    void inject(TransferL2Fragment fragment);
}
