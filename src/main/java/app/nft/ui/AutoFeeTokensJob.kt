package app.nft.ui

import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.Result2
import app.chain.Chain
import org.meltanor.walletv3.app.data.TokenWithPrice
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel

class AutoFeeTokensJob(
    private val liveData: MutableLiveData<Result2<List<TokenWithPrice>>>,
    private val viewModel: NFTTabRecordsViewModel,
    private val request: Chain
) : suspend (CoroutineScope) -> Unit {
    /**
     * Must resume on the main thread, since LiveData.setValue throws elsewhere. Failures are
     * posted unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.tokenRepository.getTokenPrices(request.chainId)
        liveData.value = result
    }
}
