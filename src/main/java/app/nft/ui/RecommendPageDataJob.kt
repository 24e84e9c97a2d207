package app.nft.ui

import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTHomePageData
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel
import app.livedata.d0

class RecommendPageDataJob constructor(
    private val pageDataLiveData: d0<Result2<AccountPagePair<Account, NFTHomePageData>>>,
    private val viewModel: NFTRecommendViewModel,
    private val account: Account
) :
    SuspendJob() {

    override suspend fun invokeSuspend() {
        // Loading goes out first so observers can show progress, then the toState result replaces
        // it once fetchHomePage returns.
        pageDataLiveData.l(Result2.Loading.instance)
        pageDataLiveData.l(viewModel.fetchHomePage(account).toState())
    }
}
