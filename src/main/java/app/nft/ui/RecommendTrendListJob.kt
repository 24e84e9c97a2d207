/*
 * Requests the trending market NFTs from data.trending and posts the outcome to the given LiveData
 * as a Result2 success or failure. It is used as a suspend lambda, and the CoroutineScope it
 * receives is not used. Each item keeps its l2Info, metaInfo and approveToken and gains the
 * supplied account, which may be null.
 */
package app.nft.ui

import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.Result2
import app.ui.liquidity.resultOrThrow
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTHomePageData
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

class RecommendTrendListJob(
    private val model: NFTRecommendViewModel,
    private val data: NFTHomePageData,
    private val liveData: MutableLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>,
    private val account: Account?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An observed account's chain wins, and the repository's chain is used when
            // accountLiveData has no value.
            val chain = model.accountLiveData.value?.chain ?: model.accountRepo.getChain()
            val marketInfo =
                model.nftRepository.loadMarketNfts(chain, data.trending).resultOrThrow()
            liveData.postValue(
                Result2.Success(marketInfo.map {
                    L2NFTMarketWrapperWithAccount(
                        l2Info = it.l2Info,
                        metaInfo = it.metaInfo,
                        approveToken = it.approveToken,
                        account = account
                    )
                })
            )
        } catch (e: Throwable) {
            // Failures, including the one thrown by resultOrThrow, are delivered to observers
            // instead of propagating.
            liveData.postValue(Result2.Failure(e))
        }
    }

}
