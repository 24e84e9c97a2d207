/*
 * Single-method callback that receives an AccountManagementFragment through
 * onAccountFragmentReady.
 */
package app.settings;

public interface AccountManagementCallback {
    void onAccountFragmentReady(AccountManagementFragment accountManagementFragment);
}
