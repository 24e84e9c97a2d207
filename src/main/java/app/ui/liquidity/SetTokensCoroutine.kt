package app.ui.liquidity

import android.widget.Toast
import app.model.result.Result2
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
            // Each lookup uses the result of the one before, so any failure along the chain goes
            // straight to the catch block.
            val token = unwrap(model.liquidityRepository.getToken(model.network.chainId, firstTokenId))
            val pairInfo = unwrap(model.liquidityRepository.getPairInfo(model.network.chainId, token.id, secondTokenId))
            val price = unwrap(model.liquidityRepository.getPairPrice(model.network.chainId, pairInfo.pairToken.id))
            val data = LiquidityPairData(pairInfo, price)
            // Both results are published only after all three lookups succeed, so a failure never
            // leaves a token without its pair data.
            model.tokenResult.j(Result2.Success(token))
            model.pairInfoResult.j(Result2.Success(data))
        } catch (e: Exception) {
            a0.a.a.c(e)
            model.pairInfoResult.j(Result2.Error(e))
            // Report the failure to the user on the main thread
            scope.launch(Dispatchers.Main) {
                // Falls back to fixed text when the exception carries no message.
                Toast.makeText(model.context, e.message ?: "unknown error", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
