/*
 * Finds the pair and its LP token price for the two selected tokens, showing a short toast for
 * each lookup that fails. A missing pair publishes Success(null) and stops early. A missing price
 * also publishes Success(null). When both lookups succeed, the pair's metadata is published.
 * Unlike SelectToken1Continuation, no price reload follows.
 */
package app.ui.liquidity

import android.widget.Toast
import app.common.data.Result2
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1

internal class SelectToken2Continuation(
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
        // Returning here skips the price lookup, which needs the pair's LP token id.
        if (pairInfo == null) {
            Toast.makeText(model.context, "error pair", Toast.LENGTH_SHORT).show()
            model.pairLiveData.value = Result2.Success(null)
            return
        }

        val pairPrice = AmountFormatter.resultValue(
            model.priceRepository.getPairPrice(
                chainId,
                pairInfo.lpToken.id,
            ),
        )
        val metadata = if (pairPrice == null) {
            Toast.makeText(model.context, "get pair price error", Toast.LENGTH_SHORT).show()
            null
        } else {
            PairMetadata(pairInfo, pairPrice)
        }

        model.pairLiveData.value = Result2.Success(metadata)
    }
}
