/*
 * Declares one method that is handed an AddLiquidityFragment to inject into.
 */
package app.ui.liquidity;

public interface AddLiquidityInjector {

    void inject(AddLiquidityFragment fragment);
}
