/*
 * Loads the recommended NFT home page for an optional account and publishes it to a
 * MediatorLiveData, first as Loading and then as the toState conversion of the fetch result.
 */
package app.nft.ui

import androidx.lifecycle.MediatorLiveData
import app.channel.utils.AccountPagePair
import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTHomePageData
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

class RecommendPageDataJob constructor(
    private val pageDataLiveData: MediatorLiveData<Result2<AccountPagePair<Account, NFTHomePageData>>>,
    private val viewModel: NFTRecommendViewModel,
    private val account: Account?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set before the suspending fetch so observers see the pending state. Because
        // value is assigned directly, both assignments must run on the main thread.
        pageDataLiveData.value = Result2.Loading
        pageDataLiveData.value = viewModel.fetchHomePage(account).toState()
    }
}
