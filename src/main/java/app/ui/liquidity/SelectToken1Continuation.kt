/*
 * Finds the pair for two selected tokens and the price of its LP token, then publishes the result
 * to the model's pair LiveData. A missing pair or missing price is published as Success(null), not
 * as a failure, and no message is shown. A price reload is then scheduled.
 */
package app.ui.liquidity

import app.common.data.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1

internal class SelectToken1Continuation(
    private val model: AddLiquidityViewModel1,
    private val firstToken: Token,
    private val secondToken: Token,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val chainId = model.settings.chainId
        val pairInfo = AmountFormatter.resultValue(
            model.tokenRepository.findPair(
                chainId,
                firstToken.id,
                secondToken.id,
            ),
        )
        val pairPrice = pairInfo?.let {
            AmountFormatter.resultValue(
                model.priceRepository.getPairPrice(
                    chainId,
                    it.lpToken.id,
                ),
            )
        }
        // metadata is non-null only when both lookups returned a value. pairInfo!! cannot throw,
        // because pairPrice is computed only when pairInfo is non-null.
        val metadata = pairPrice?.let { PairMetadata(pairInfo!!, pairPrice) }

        model.pairLiveData.value = Result2.Success(metadata)

        // Prices are reloaded on the main dispatcher whether or not a pair was found
        scope.launch(Dispatchers.Main) {
            SelectToken1RefreshContinuation(model)()
        }
    }
}
