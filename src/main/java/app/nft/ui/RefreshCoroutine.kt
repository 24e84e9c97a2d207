package app.nft.ui

import app.channel.utils.Resource
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

class RefreshCoroutine(
    val forceRefresh: Boolean,
    val viewModel: NFTRecommendViewModel
) {
    suspend fun invokeSuspend() {
        if (forceRefresh) {
            // Only a forced refresh shows Loading. Otherwise the previous value stays until the
            // result arrives.
            viewModel.refreshTrigger.value = Resource.Result2.Loading
        }
        viewModel.refreshTrigger.value = viewModel.fetchHomePage(
            viewModel.accountLiveData.value
        ).toState()
    }
}
