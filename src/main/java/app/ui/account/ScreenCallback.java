/*
 * Single-method callback that receives a PaymentCodeGenerateFragment to act on.
 */
package app.ui.account;

public interface ScreenCallback {
    void accept(PaymentCodeGenerateFragment paymentCodeGenerateFragment);
}
