/*
 * Waits four seconds, then has the collection list view model reload with quite set to false.
 */
package app.nft.ui

import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel

class CollectListTxDelayedHideJob(private val viewModel: NFTCollectListViewModel) {

    @Suppress("unused")
    suspend operator fun invoke() {
        delay(4000)
        viewModel.reload(quite = false)
    }
}
