package app.nft.ui

import androidx.lifecycle.MutableLiveData
import app.channel.utils.Resource
import app.chain.Chain
import app.ui.liquidity.resultOrThrow
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTHomePageData
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

class RecommendSpecialListJob(
    private val model: NFTRecommendViewModel,
    private val data: NFTHomePageData,
    private val liveData: MutableLiveData<Resource.Result2<List<L2NFTMarketWrapperWithAccount>>>,
    private val account: Account
) {
    /**
     * Errors are posted as Failure rather than thrown, so the special list always settles in one
     * state.
     */
    suspend fun execute() {
        try {
            // Uses Chain.defaultChain when the view model has no account value yet.
            val chain = model.accountLiveData.value?.chain ?: Chain.defaultChain
            val marketInfo = model.nftRepository.loadMarketNfts(chain, data.special).resultOrThrow()
            liveData.postValue(
                Resource.Result2.Success(marketInfo.map {
                    // Each item gets this job's account, which may differ from the account in
                    // accountLiveData.
                    L2NFTMarketWrapperWithAccount(
                        l2Info = it.l2Info,
                        metaInfo = it.metaInfo,
                        approveToken = it.approveToken,
                        account = account
                    )
                })
            )
        } catch (e: Throwable) {
            // postValue is safe to call from a background dispatcher, unlike setValue.
            liveData.postValue(Resource.Result2.Failure(e))
        }
    }
}
