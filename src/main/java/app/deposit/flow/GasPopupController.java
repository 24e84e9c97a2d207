/*
 * Operations to show, hide and query the state of a popup.
 */
package app.deposit.flow;

public interface GasPopupController {
    void hide();
    boolean isShowing();
    boolean isValid();
    void show();
}
