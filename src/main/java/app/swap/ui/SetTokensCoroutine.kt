package app.swap.ui

import app.channel.utils.result.Result2
import app.log.Logger
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.dataOrThrow
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.app.data.TokenPrice
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1

/**
 * Loads the input token, the pair and its prices, then publishes both results together; any
 * failure leaves the previous token in place and publishes a Failure instead.
 */
suspend fun SwapViewModel1.SetTokensCoroutine(chainId: Long, tokenOutId: Long, coroutineScope: CoroutineScope) {
    try {
        val selectedChainId = accountRepo.getChain()?.chainId ?: throw IllegalStateException("err: no selected account")
        val tokenIn = tokenRepository.getToken(selectedChainId, chainId).getOrThrow()

        // get pair complete
        val pairComplete = tokenRepo.getPairByTokens(selectedChainId, tokenIn.id, tokenOutId).dataOrThrow()
        // get pair price
        val pairPrice = tokenRepository.getPairPrice(selectedChainId, pairComplete.lpToken.id).getOrThrow()

        // Token prices are checked apart from the other calls so that a Failure rethrows its own
        // exception rather than an empty map.
        val tokenPricesResult = tokenRepo.getBalances(
            selectedChainId, listOf(pairComplete.tokenA.id, pairComplete.tokenB.id)
        )
        if (tokenPricesResult is Result2.Failure) {
            throw tokenPricesResult.exception
        }
        val tokenPrices = tokenPricesResult.getOrNull()
        val tokenAPrice = tokenPrices?.get(pairComplete.tokenA.id)
        val tokenBPrice = tokenPrices?.get(pairComplete.tokenB.id)

        // A missing price for either side of the pair is treated as a failure, not as zero.
        if (tokenAPrice == null || tokenBPrice == null) {
            throw IllegalStateException("get token price failed.")
        }

        val tokenAUsdPrice = TokenPrice(pairComplete.tokenA.id, tokenAPrice.toString())
        val tokenBUsdPrice = TokenPrice(pairComplete.tokenB.id, tokenBPrice.toString())

        val lpMeta = SwapLpMeta(pairComplete, pairPrice, tokenAUsdPrice, tokenBUsdPrice)

        // The input token is set only after every lookup has succeeded, so the token and the pair
        // meta stay consistent; this runs on the IO dispatcher, so the values are posted.
        selectedTokenIn.postValue(Result2.Success(tokenIn))
        pairPriceSource.postValue(Result2.Success(lpMeta))
    } catch (e: Exception) {
        Logger.error(e)
        pairPriceSource.postValue(Result2.Failure(e))
        // show the error on the main thread without waiting for it
        coroutineScope.launch(Dispatchers.Main) {
            Toast.makeText(context, e.message ?: "unknown error", Toast.LENGTH_SHORT)
                .show()
        }
    }

}

private fun <R> Result2<out R>.getOrNull() = dataOrNull()
private fun <R> Result2<out R>.getOrThrow() = dataOrThrow()
