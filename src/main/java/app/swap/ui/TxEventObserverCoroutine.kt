/*
 * After a two-second delay, refreshes the input-token balance and the transaction records, then
 * re-fetches the selected pair's price. Values are assigned directly, not posted.
 */
package app.swap.ui

import app.channel.utils.result.Result2
import app.swap.ui.SwapLpMeta
import app.ui.liquidity.dataOrNull
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1

suspend fun SwapViewModel1.TxEventObserverCoroutine() {
    delay(2000)

    tokenInBalanceSource.value = assetRepo.refreshAccountState()

    val account = accountRepository.getSelectedAccount()
    if (account == null) {
        recordsSource.value = Result2.Success(listOf())
    } else {
        val transactionsResponse = recordsRepo.getTransItems(account, 0, 10)
        recordsSource.value = transactionsResponse
    }

    // This local shadows the property, so the check further down uses this. to reread the current
    // state after the suspending price call.
    val pairPriceState = pairPriceState.value ?: return
    val lpMeta = pairPriceState.dataOrNull() ?: return
    // Without an account there is no chain id to price the pair on.
    if (account == null) return
    val pair = lpMeta.lpComplete

    // Update token pair prices
    val newPairPrice = tokenRepository.getPairPrice(account.chainId, pair.lpToken.id).getOrNull()
    // A failed price lookup keeps the previous pair meta.
    if (newPairPrice != null) {
        // only apply the price if the same pair is still selected
        if (this.pairPriceState.value?.dataOrNull()?.lpComplete?.lpToken?.id == pair.lpToken.id) {
            pairPriceSource.value = Result2.Success(SwapLpMeta(pair, newPairPrice, lpMeta.priceA, lpMeta.priceB))
        }
    }
}

private fun <R> Result2<out R>.getOrNull() = dataOrNull()
