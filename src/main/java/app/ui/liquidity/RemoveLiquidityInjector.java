/*
 * Declares one inject method that receives a RemoveLiquidityFragment instance.
 */
package app.ui.liquidity;

public interface RemoveLiquidityInjector {
    void inject(RemoveLiquidityFragment removeLiquidityFragment);
}
