/*
 * Fetches pair info for tokenId on the view model's chain and posts the result, success or
 * failure, to the LiveData the caller supplied. The caller learns the outcome by observing that
 * LiveData, and postValue allows the call to finish on any thread.
 */
package app.ui.liquidity

import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.Result2 as Result
import app.repository.LpTokenPair as LiquidityPairInfo
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel

class RemoveLpCompleteContinuation(
        private val viewModel: RemoveLiquidityViewModel,
        private val tokenId: Long,
        private val resultLiveData: MutableLiveData<Result<LiquidityPairInfo>>
) {
    suspend operator fun invoke() {
        resultLiveData.postValue(viewModel.tokenRepo.getPairInfo(viewModel.chain.chainId, tokenId))
    }
}
