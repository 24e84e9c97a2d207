/*
 * A suspend function object that reloads the recommendation home page for the current account
 * value and stores the converted result in refreshTrigger.
 */
package app.nft.ui

import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

class RefreshCoroutine(
    val forceRefresh: Boolean,
    val viewModel: NFTRecommendViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a forced refresh shows Loading before the fetch.
        if (forceRefresh) {
            viewModel.refreshTrigger.value = Result2.Loading
        }
        viewModel.refreshTrigger.value = viewModel.fetchHomePage(
            viewModel.accountLiveData.value
        ).toState()
    }
}
