/*
 * Loads the first token by id, then the pair it forms with the second token id, then the price of
 * that pair's LP token, all on the view model's chain. Each result is unwrapped with dataOrThrow,
 * and any exception ends up in the catch.
 */
package app.ui.liquidity

import android.widget.Toast
import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1

class SetTokensCoroutine(
        private val model: AddLiquidityViewModel1,
        private val firstTokenId: Long,
        private val secondTokenId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val token = model.tokenRepository.getToken(model.chain.chainId, firstTokenId).dataOrThrow()
            // The pair lookup uses token.id from the fetched token, not firstTokenId, so it
            // depends on the first fetch.
            val pairInfo = model.tokenRepository.getPairByTokens(model.chain.chainId, token.id, secondTokenId).dataOrThrow()
            val price = model.tokenRepository.getPairPrice(model.chain.chainId, pairInfo.lpToken.id).dataOrThrow()
            val data = PairMetadata(pairInfo, price)
            // postValue is needed because this runs on the IO dispatcher, where setValue would
            // throw. Both results are posted only after all three fetches succeed.
            model.tokenResult.postValue(Result2.Success(token))
            model.pairInfoResult.postValue(Result2.Success(data))
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            // On failure the error is logged and pairInfoResult becomes Failure, while tokenResult
            // keeps its previous value.
            model.pairInfoResult.postValue(Result2.Failure(e))
            // Report the failure to the user on the main thread
            scope.launch(Dispatchers.Main) {
                // If the exception has no message, the fixed fallback text is shown instead.
                Toast.makeText(model.context, e.message ?: "unknown error", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
