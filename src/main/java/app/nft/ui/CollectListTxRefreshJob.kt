/*
 * Puts the collection list into the loading state, waits half a second, then reloads with the view
 * model's default arguments.
 */
package app.nft.ui

import app.channel.utils.Resource
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel

class CollectListTxRefreshJob(private val viewModel: NFTCollectListViewModel) {

    @Suppress("unused")
    suspend operator fun invoke() {
        viewModel.collectionsState.value = Resource.Result.Loading
        delay(500)
        viewModel.reload()
    }
}
