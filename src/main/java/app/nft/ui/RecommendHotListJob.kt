/*
 * Fetches the hot market NFTs named in the home-page data and posts them to the given LiveData as
 * a Result2. It runs as a suspend lambda that ignores its CoroutineScope argument. Each item is
 * copied into a wrapper that carries the passed account, which may be null.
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

class RecommendHotListJob(
    private val model: NFTRecommendViewModel,
    private val data: NFTHomePageData,
    private val liveData: MutableLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>,
    private val account: Account?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Prefers the chain of the observed account, and asks the repository for the chain
            // when that LiveData holds no value.
            val chain = model.accountLiveData.value?.chain ?: model.accountRepo.getChain()
            val marketInfo = model.nftRepository.loadMarketNfts(chain, data.hot).resultOrThrow()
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
            // Every failure, including the one thrown by resultOrThrow, is posted instead of
            // rethrown.
            liveData.postValue(Result2.Failure(e))
        }
    }
}
