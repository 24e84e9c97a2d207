/*
 * Fetches one market NFT by token id and posts either the NFT or the failure to the given LiveData
 * as a Result2.
 */
package app.nft.ui

import androidx.lifecycle.MutableLiveData
import app.chain.Chain
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2
import java.math.BigInteger

class NftDetailPageLoader(
    val viewModel: NFTDetailViewModel2,
    val account: Account?,
    val tokenId: BigInteger,
    val liveData: MutableLiveData<Result2<L2NFTMarketWrapperWithAccount>>
) {
    suspend fun invokeSuspend() {
        // Without an account, the default chain is queried.
        val result = viewModel.nftRepo.fetchMarketNft(account?.chain ?: Chain.defaultChain, tokenId, account)
        // postValue lets this run off the main thread.
        when (result) {
            is Result.Failure -> liveData.postValue(result.toState())
            is Result.ResultSuccess -> liveData.postValue(Result2.Success(result.data))
        }
    }
}
