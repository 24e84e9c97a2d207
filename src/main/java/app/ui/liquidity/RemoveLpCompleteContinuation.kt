package app.ui.liquidity

import app.common.result.Result
import app.repository.LiquidityPairInfo
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel
import app.livedata.d0

/**
 * Fetches pair info for one LP token and publishes the result, success or failure, to the given
 * live data.
 */
class RemoveLpCompleteContinuation(
        private val viewModel: RemoveLiquidityViewModel,
        private val tokenId: Long,
        private val resultLiveData: d0<Result<LiquidityPairInfo>>
) {
    suspend operator fun invoke() {
        resultLiveData.j(viewModel.tokenRepository.fetchPairInfo(viewModel.balancesWithPrices.accountId, tokenId))
    }
}
