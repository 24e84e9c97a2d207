/*
 * Loads token prices for the given chain's id from the view model's token repository and publishes
 * the result to the supplied LiveData.
 */
package app.nft.ui

import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.Result2
import app.chain.Chain
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel

class AutoFeeTokensJob(
    private val liveData: MutableLiveData<Result2<List<TokenWithPrice>>>,
    private val viewModel: NFTTabRecordsViewModel,
    private val request: Chain
) {
    suspend operator fun invoke() {
        val result = viewModel.tokenRepository.getTokenPrices(request.chainId)
        // Setting value directly is only allowed on the main thread.
        liveData.value = result
    }
}
