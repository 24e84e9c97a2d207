/*
 * Declares an authentication check plus confirm and dismiss callbacks.
 */
package app.transfer.ui;

public interface NavigationHost {
    boolean isAuthenticated();

    void onConfirm();

    void onDismiss();
}
