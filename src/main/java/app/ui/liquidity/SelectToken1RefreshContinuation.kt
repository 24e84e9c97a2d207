/*
 * Wraps the model's price reload as an invokable object that SelectToken1Continuation runs from a
 * launched coroutine.
 */
package app.ui.liquidity

import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1

internal class SelectToken1RefreshContinuation(
    private val model: AddLiquidityViewModel1,
) {
    operator fun invoke() {
        model.reloadPrices()
    }
}
