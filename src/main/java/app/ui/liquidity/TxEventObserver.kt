/*
 * Suspends for two seconds, then launches refresh() on the main dispatcher in the given scope
 * without awaiting it.
 */
package app.ui.liquidity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1

suspend fun LiquidityViewModel1.txEventObserver(viewModelScope: CoroutineScope) {
    delay(2 * 1000)
    viewModelScope.launch(Dispatchers.Main) {
        refresh()
    }
}
