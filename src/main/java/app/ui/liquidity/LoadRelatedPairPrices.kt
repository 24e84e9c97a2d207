/*
 * Fetches pair prices for one chain's liquidity positions and merges them into a LiveData map
 * keyed by chain id, keeping the other chains' entries.
 */
package app.ui.liquidity

import androidx.lifecycle.MutableLiveData
import app.repository.LayerBalance
import app.repository.LiquidityPosition
import app.channel.utils.result.Result2 as Result
import org.meltanor.walletv3.app.data.PairPrice
import org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1

suspend fun LiquidityViewModel1.loadRelatedPairPrices(
    fromBalance: Result<LayerBalance>,
    userLpList: List<LiquidityPosition>,
    prices: MutableLiveData<Result<Map<Long, Map<Long, PairPrice>>>>
) {
    // fromBalance must already be a Success. Any other variant makes the cast throw before any
    // request is sent.
    val priceFlow =
        tokenRepository.getPairPrices((fromBalance as Result.Success).data.account.chainId, userLpList.map { it.pair.id })
    val lastResult: Result<Map<Long, Map<Long, PairPrice>>> = when(priceFlow){
        is Result.Loading -> {
            // loading not support here
            Result.Failure(IllegalStateException("err: loading not support here."))
        }
        is Result.Failure -> {
            Result.Failure(priceFlow.exception)
        }
        is Result.Success -> {
            // put prices
            val mutPrices = (prices.value?.dataOrNull() ?: emptyMap()).toMutableMap()
            // Only this chain's inner map is replaced. For example, {1: a, 56: b} with chain id 56
            // becomes {1: a, 56: new}.
            mutPrices[fromBalance.data.account.chainId] = priceFlow.data
            Result.Success(mutPrices.toMap())
        }
    }
    // postValue lets this run off the main thread.
    prices.postValue(lastResult)
}
