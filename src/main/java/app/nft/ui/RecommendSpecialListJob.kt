/*
 * Loads the market NFTs listed under data.special and publishes them through the given LiveData as
 * a Result2. It is invoked as a suspend lambda, and its CoroutineScope parameter goes unused.
 * Every returned item is rewrapped together with the supplied, possibly null, account.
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

class RecommendSpecialListJob(
    private val model: NFTRecommendViewModel,
    private val data: NFTHomePageData,
    private val liveData: MutableLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>,
    private val account: Account?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The chain comes from the account currently held in accountLiveData, or from the
            // account repository when that value is null.
            val chain = model.accountLiveData.value?.chain ?: model.accountRepo.getChain()
            val marketInfo = model.nftRepository.loadMarketNfts(chain, data.special).resultOrThrow()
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
            // Any throwable, including one raised by resultOrThrow, ends up as Result2.Failure
            // instead of escaping the coroutine.
            liveData.postValue(Result2.Failure(e))
        }
    }
}
