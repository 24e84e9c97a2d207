package app.swap.ui

import app.result.Result2
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1

/**
 * The two-second delay runs before any refresh; balance and transactions always refresh, and the
 * pair price refreshes only when a pair and an account are both present.
 */
suspend fun SwapViewModel1.TxEventObserverCoroutine() {
    delay(2000)

    _tokenInBalanceSource.value = assetRepository.getBalance()

    val account = accountRepository.getSelectedAccount()
    if (account == null) {
        // With no account, an empty list is published rather than the previous transactions.
        _swapTxSource.value = Result2.Success(listOf())
    } else {
        val transactionsResponse = transactionRepository.getTransactions(account, 0, 10)
        _swapTxSource.value = transactionsResponse
    }

    val pairPriceState = pairPriceState.value ?: return
    val lpMeta = pairPriceState.getOrNull() ?: return
    if (account == null) return
    val pair = lpMeta.lpComplete

    // Update token pair prices
    val newPairPrice = tokenRepository.getPairPrice(account.chainId, pair.lpToken.id).getOrNull()
    if (newPairPrice != null) {
        // only apply the price if the same pair is still selected
        if (this.pairPriceState.value?.getOrNull()?.lpComplete?.lpToken?.id == pair.lpToken.id) {
            _pairPriceSource.value = Result2.Success(lpMeta.copy( pairPrice = newPairPrice))
        }
    }
}
