/*
 * Single-method callback that receives a MnemonicBackupFragment to act on.
 */
package app.ui.account;

public interface ActionCallback {
    void handle(MnemonicBackupFragment mnemonicBackupFragment);
}
