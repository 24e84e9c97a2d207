/*
 * Single-method callback that receives the swap fragment it should act on.
 */
package app.swap.ui;

public interface SwapCallback {
    void accept(SwapFragment swapFragment);
}
